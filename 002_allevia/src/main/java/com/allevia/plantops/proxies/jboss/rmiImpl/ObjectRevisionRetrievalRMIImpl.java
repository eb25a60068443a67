/*
 * Forwards every ObjectRevisionRetrieval call to an EJB found by JNDI name, running it through
 * ProxyFactoryCallback with the stored Subject. Each retrieval method packs its arguments into a
 * numbered inner PrivilegedAction whose run calls the shared bean field and returns an
 * EJBMethodResult carrying the value or a AlleviaServerException. Failures thrown out of
 * callback.run are sorted: failed password checks, and server exceptions with ids other than 0022
 * or 0050, go back to the caller, and all others lead to a logged JNDI re-lookup and one retry of
 * the same action. The constructor does the first lookup; after _logout every retrieval method
 * throws at once.
 */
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
import java.rmi.RemoteException;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;

/** Object Revision Retrieval Methods
 */
public class ObjectRevisionRetrievalRMIImpl  implements IServiceRMIImpl, ObjectRevisionRetrieval {

    /**
     * The reference every action's run method reads when it executes, not when the action is
     * built. The constructor sets it, each retry path replaces it with a fresh lookup, and _logout
     * nulls it. Because all methods share this one field, a re-lookup done by any method also
     * changes the reference that later calls of every other method use.
     */
    private ObjectRevisionRetrieval bean;
    /**
     * Passed unchanged to every callback.run call, on the first attempt and on the retry. _logout
     * sets it to null, and _login does not assign it.
     */
    private Subject subject;
    /**
     * Built once in the constructor and reused by every re-lookup, so a retry always resolves the
     * same JNDI name as the first lookup.
     */
    private String ejbLookupString;
    /**
     * Kept from the constructor so retry paths can look the bean up again without creating a new
     * naming context.
     */
    private InitialContext initialContext;
    /**
     * Set true only by the constructor once the first lookup has succeeded, and set false by
     * _logout. Every retrieval method tests it first and throws a RuntimeException when it is
     * false. Nothing in this class sets it true again, so a logged-out instance cannot be used
     * again.
     */
    private boolean loggedIn = false;
    /**
     * Runs each PrivilegedAction with the stored Subject. Both the first attempt and the retry go
     * through it, and whatever it throws reaches the calling method's catch block.
     */
    private ProxyFactoryCallback callback;

    /**
     * Does the first lookup eagerly, so a bad JNDI name or a naming failure surfaces here and not
     * on the first retrieval call.
     */
    public ObjectRevisionRetrievalRMIImpl(InitialContext ic, String username
                                 , ProxyFactoryCallback cb) throws Exception {

      initialContext = ic;
      // The name joins the prefix from ProxyFactoryAbstract, the bean name ending in "!", and the
      // fully qualified interface name. With a hypothetical prefix "p/", the result is
      // "p/ObjectRevisionRetrievalBean!" followed by the name of the ObjectRevisionRetrieval
      // class.
      ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()
        + "ObjectRevisionRetrievalBean!" + ObjectRevisionRetrieval.class.getName();
      // If this lookup or the cast fails, the exception leaves the constructor, no instance
      // exists, and loggedIn is never set.
      bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
      callback = cb;

      // Set only after bean and callback are assigned, so any instance that reaches a caller
      // already has a looked-up bean.
      loggedIn = true;
      return;
    }
    /**
     * Returns at once. The given Subject is not stored and no lookup happens here; lookups are
     * done only by the constructor and the retry paths.
     */
    public void _login(Subject subject) throws Exception {
        return;
    }
    /**
     * Clears the bean reference and loggedIn together. Afterwards every retrieval method throws
     * "Not logged in" before any code could read the now-null bean.
     */
    public void _logout() throws Exception {
        subject = null;
        bean = null;
        loggedIn = false;
        return;
    }
    /**
     * Holds the arguments for getATDefinitionRevisions, so callback.run can run the call and,
     * after a re-lookup, run it again unchanged. As an inner class it reads the outer bean field
     * each time run executes, which is what sends the retry to the freshly looked-up bean.
     */
    class PrivilegedAction_0 implements PrivilegedAction {
        /**
         * Copied from the caller's arguments when the action is built and never changed afterward,
         * so both attempts send identical values.
         */
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_0(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        /**
         * Turns every outcome into one of three shapes: a value inside EJBMethodResult, a
         * AlleviaServerException inside EJBMethodResult with a null value, or a thrown
         * RuntimeException wrapping any other exception.
         */
        public Object run() {
            // Stays null when the bean throws, because the assignment never completes. That null
            // is the value that travels with the carried exception.
            DATDefinition[] result = null;
            try {
                result = bean.getATDefinitionRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            // Reached only when the bean returned normally. The wrapper then holds the array,
            // which may itself be null, and no exception.
            return new EJBMethodResult(result);
        }
    }
    /**
     * Returns the bean's DATDefinition revisions for id. It returns null only when callback.run
     * returned null, and otherwise rethrows any server exception the action carried back.
     */
    public DATDefinition[] getATDefinitionRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        // Checked before an action is built, so a logged-out instance never reaches the bean field
        // that _logout set to null.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // One action object is made per call and reused by the retry, so both attempts send the
        // same id, kind, count and info.
        PrivilegedAction_0 pa = new PrivilegedAction_0(id, kind, count, info);
        EJBMethodResult retval = null;
        DATDefinition[] result = null;
        // Every Throwable from this call goes to the catch below, including the RuntimeException
        // an action throws for a non-server exception. A server exception raised by the bean does
        // not come through here, because the action returns it.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// First filter. A 0050 error whose formatted message names a failed password check is
			// rethrown at once and is never retried. For example, id 0050 with text containing
			// "checkPassword failed for user" stops here, while id 0050 with any other text moves
			// on to the next test.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				// A null formatted message skips the phrase test, so such a 0050 error falls
				// through to the retry.
				if (message != null) {
					// Both phrases are matched as substrings, so a message that contains either
					// one anywhere counts as a password failure.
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
			// Reached only by 0022 errors, by 0050 errors without the password phrases, and by
			// throwables that are not server exceptions. The log entry is written before recovery
			// starts.
			EventLog.writeError("Error executing EJB method.  Re-executing method getATDefinitionRevisions");
			// Records the first failure under this proxy and the method name, so it stays visible
			// even if the retry succeeds.
			EventLog.logException(e, this, "getATDefinitionRevisions");
			// Replaces the shared bean field before the retry. Because the action reads bean when
			// run executes, leaving this step out would send the retry to the same reference that
			// just failed.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// The same action object runs again with the same arguments, so there is at most one
			// retry per call. A RemoteException from this second attempt is printed and rethrown
			// unchecked.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        // retval is null only when callback.run itself returned null. In that case the method
        // returns null with no exception.
        if(retval != null) {
          result = (DATDefinition[])retval.getResult();
          // The result is read before the server exception is checked. When the bean threw a
          // AlleviaServerException, the action returns that exception inside EJBMethodResult
          // instead of throwing it, and it is rethrown here on the caller's thread.
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // Returns the array exactly as the bean produced it. This proxy neither copies nor filters
        // it.
        return result;
    }
    /**
     * Wraps getATRowRevisionCount. Unlike the array actions, it boxes the bean's primitive long
     * into a Long, because the caller reads the value back with a (Long) cast.
     */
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
                // The count is boxed only after the bean returns. When the bean throws, no Long is
                // made and result stays null in the carried wrapper.
                result = new Long(bean.getATRowRevisionCount(tableId, rowId, kind, info));
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            // A successful count is always wrapped as a non-null Long, zero included.
            return new EJBMethodResult(result);
        }
    }
    /**
     * Returns the revision count for one row, chosen by tableId and rowId. The flow matches
     * getATDefinitionRevisions, but the value travels as a Long and is unboxed on return.
     */
    public long getATRowRevisionCount(long tableId, long rowId, short kind, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The action holds tableId, rowId, kind and info, and the retry runs this same object.
        PrivilegedAction_1 pa = new PrivilegedAction_1(tableId, rowId, kind, info);
        EJBMethodResult retval = null;
        Long result = null;
        // First attempt. On success retval carries either the boxed count or a server exception
        // raised by the bean.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// A 0050 password failure is sent straight to the caller, skipping the logging and
			// re-lookup below.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Lets only ids 0022 and 0050 continue. For example, a server exception with id 0022
			// goes on to the retry, while one with any other id is rethrown here unchanged and
			// unlogged.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// Only failures that are about to be retried reach this line, so each logged entry
			// matches exactly one retry.
			EventLog.writeError("Error executing EJB method.  Re-executing method getATRowRevisionCount");
			EventLog.logException(e, this, "getATRowRevisionCount");
			// The new reference goes into the shared field, where PrivilegedAction_1.run reads it
			// during the retry.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// Second and last attempt. A RemoteException becomes "Failed retry.", and any other
			// throwable leaves the method without the password or id tests applied to the first
			// attempt.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        if(retval != null) {
          // Read before the exception check. When a server exception is carried, this is null.
          result = (Long)retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // The Long is unboxed here to the primitive return type.
        return result;
    }
    /**
     * Returns revisions of one table row. It uses PrivilegedAction_2, declared near the end of the
     * class, which also carries the boolean flag.
     */
    public DATRow[] getATRowRevisions(long tableId, long rowId, short kind, int count, boolean flag, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // flag is stored in the action's includeDeleted field and passed on to the bean as the
        // fifth argument.
        PrivilegedAction_2 pa = new PrivilegedAction_2(tableId, rowId, kind, count, flag, info);
        EJBMethodResult retval = null;
        DATRow[] result = null;
        // The first attempt runs the action, which may return the bean's array or a carried server
        // exception.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// Password failures with id 0050 go back to the caller without a retry, since the
			// retry would send the same credentials.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Together with the test above, this leaves only three kinds of failure for the retry:
			// id 0022, id 0050 without the password phrases, and any throwable that is not a
			// server exception.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// Logged just before the re-lookup, so every log entry here is followed by exactly one
			// more attempt.
			EventLog.writeError("Error executing EJB method.  Re-executing method getATRowRevisions");
			EventLog.logException(e, this, "getATRowRevisions");
			// A failed lookup ends the call with "Failed re-lookup." and the NamingException as
			// cause. The retry then never runs.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// Uses the same PrivilegedAction_2, so tableId, rowId, kind, count, flag and info are
			// identical on the second attempt.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        // The wrapper from whichever attempt succeeded is unpacked here. A carried server
        // exception wins over the null value that travels with it.
        if(retval != null) {
          result = (DATRow[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // May be null, either because the bean returned null or because callback.run returned
        // null.
        return result;
    }
    /**
     * Wraps getAccessPrivilegeRevisions with fixed arguments so the outer method can run it once
     * and, if needed, once more after a re-lookup.
     */
    class PrivilegedAction_3 implements PrivilegedAction {
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_3(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        /**
         * Any exception that is not a server exception is wrapped in a RuntimeException that keeps
         * its message and cause. If the outer catch sees it, the call is retried.
         */
        public Object run() {
            DAccessPrivilege[] result = null;
            try {
                // Reads the outer bean field at this moment, so a re-lookup done between two runs
                // changes which bean is called.
                result = bean.getAccessPrivilegeRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Returns the bean's access privilege revisions for id, through the shared filter-and-retry
     * flow.
     */
    public DAccessPrivilege[] getAccessPrivilegeRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The action keeps its own copies of id, kind, count and info, so nothing the caller does
        // afterward changes the retry's arguments.
        PrivilegedAction_3 pa = new PrivilegedAction_3(id, kind, count, info);
        EJBMethodResult retval = null;
        DAccessPrivilege[] result = null;
        // Failures thrown by the bean itself do not surface here; only failures from the call
        // machinery or the wrapped RuntimeException do.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// An id of 0050 alone does not stop the retry. The formatted message must also contain
			// one of the two password phrases.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// A server exception with any id other than 0022 or 0050 is rethrown without logging
			// or re-lookup.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// EventLog gets the method name in both calls, which tells the log entries of
			// different methods apart.
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivilegeRevisions");
			EventLog.logException(e, this, "getAccessPrivilegeRevisions");
			// The lookup uses the stored JNDI name and context, the same ones the constructor
			// used.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// No loop surrounds this call, so there are never more than two attempts.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        if(retval != null) {
          // The cast succeeds on a null value, which is what a carried server exception travels
          // with.
          result = (DAccessPrivilege[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // Returns the array as the bean produced it, or null.
        return result;
    }
    /**
     * Wraps getAccountRevisions. Its fields are fixed when it is built and read each time run
     * executes.
     */
    class PrivilegedAction_4 implements PrivilegedAction {
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_4(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        /**
         * Server exceptions are returned, not thrown, so they never reach the caller's retry
         * filter and are never retried.
         */
        public Object run() {
            DAccount[] result = null;
            try {
                // Calls whatever bean the outer field holds at run time, which is the new
                // reference on a retry.
                result = bean.getAccountRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Returns the bean's account revisions for id, with the common login check, password and id
     * filter, and single retry.
     */
    public DAccount[] getAccountRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        // The login check throws an unchecked RuntimeException, so it is not declared and needs no
        // catch.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_4 pa = new PrivilegedAction_4(id, kind, count, info);
        EJBMethodResult retval = null;
        DAccount[] result = null;
        // The Subject passed here is the field, not a parameter, so every call on this instance
        // uses the same one.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// Stops 0050 password failures here so a failed credential is never sent a second
			// time.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Only ids 0022 and 0050, and non-server throwables, continue to the re-lookup below.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// Logging happens after both filters, so errors rethrown by them leave no EventLog
			// entry from this method.
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccountRevisions");
			EventLog.logException(e, this, "getAccountRevisions");
			// Every later call on this instance, from any method, uses the reference stored here.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// The retry runs the same PrivilegedAction_4 against the new bean.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        if(retval != null) {
          // The value is read first. If a server exception is also present, it is thrown and this
          // value is discarded.
          result = (DAccount[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // Null is possible when the bean returned null or the callback returned null.
        return result;
    }
    /**
     * Wraps getActivitySetRevisions for one run under callback.run and at most one more after a
     * re-lookup.
     */
    class PrivilegedAction_5 implements PrivilegedAction {
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_5(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        /**
         * A successful run returns a wrapper holding the array with no exception. A bean failure
         * returns the exception instead.
         */
        public Object run() {
            DActivitySet[] result = null;
            try {
                // The bean call sits alone in the try so that only its exceptions are sorted by
                // the two handlers.
                result = bean.getActivitySetRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Returns the bean's activity set revisions for id, following the common flow of this class.
     */
    public DActivitySet[] getActivitySetRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The arguments are captured once, so the retry cannot differ from the first attempt.
        PrivilegedAction_5 pa = new PrivilegedAction_5(id, kind, count, info);
        EJBMethodResult retval = null;
        DActivitySet[] result = null;
        // If this returns normally, the catch is skipped and the result is unpacked below.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// The password check comes before the id check, because a 0050 error would otherwise
			// pass the id check and be retried.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// For example, ids 0022 and 0050 are let through to the retry, and every other server
			// id is rethrown here.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// A message at error level marks that the first attempt failed and a second is about
			// to run.
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySetRevisions");
			EventLog.logException(e, this, "getActivitySetRevisions");
			// Looking the bean up again is what lets the retry reach a new reference instead of
			// the one that failed.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// A RemoteException here is printed and turned into an unchecked "Failed retry."
			// exception, with the original as cause.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        if(retval != null) {
          // Unpacks the array from whichever attempt produced the wrapper.
          result = (DActivitySet[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // Returns the bean's array or null.
        return result;
    }
    /**
     * Returns the bean's add-on revisions for id. Its action, PrivilegedAction_6, is declared near
     * the end of the class.
     */
    public DAddOn[] getAddOnRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The same PrivilegedAction_6 object serves the first attempt and the retry.
        PrivilegedAction_6 pa = new PrivilegedAction_6(id, kind, count, info);
        EJBMethodResult retval = null;
        DAddOn[] result = null;
        // The first attempt goes through callback.run with the stored Subject.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// Only a 0050 error whose text names a failed password check is stopped here. Other
			// 0050 errors are retried.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// All server exceptions outside 0022 and 0050 go to the caller at once, unchanged.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// From here on the failure is being handled as retryable.
			EventLog.writeError("Error executing EJB method.  Re-executing method getAddOnRevisions");
			EventLog.logException(e, this, "getAddOnRevisions");
			// The shared bean field is replaced before the retry, because PrivilegedAction_6.run
			// reads it at run time.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// There is exactly one retry. A second failure of type RemoteException becomes a
			// RuntimeException.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        if(retval != null) {
          // Null is read back here when the bean failed, because the action wraps a null value
          // with the exception.
          result = (DAddOn[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // Returns the unpacked array, or null when the callback returned no wrapper.
        return result;
    }
    /**
     * Returns the bean's application log item revisions for id, using PrivilegedAction_7 from near
     * the end of the class.
     */
    public DApplicationLogItem[] getApplicationLogItemRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Builds the action with id, kind, count and info, and keeps it for a possible retry.
        PrivilegedAction_7 pa = new PrivilegedAction_7(id, kind, count, info);
        EJBMethodResult retval = null;
        DApplicationLogItem[] result = null;
        // If the bean raises a server exception, it comes back inside the wrapper and is thrown
        // below, not caught here.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// A failed password check under id 0050 goes to the caller without a re-lookup.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Any server exception whose id is neither 0022 nor 0050 goes to the caller unchanged.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// Logged only for failures that are about to be retried.
			EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationLogItemRevisions");
			EventLog.logException(e, this, "getApplicationLogItemRevisions");
			// If this lookup fails, the NamingException is wrapped and the retry never happens.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// The retry calls the new bean with the same arguments, and its result replaces
			// retval.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
        }
        if(retval != null) {
          // Works for both attempts, since both assign retval.
          result = (DApplicationLogItem[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        // Returns the array, which may be null.
        return result;
    }

	/**
	 * Privileged action calling getApplicationRevisions on the EJB.
	 */
	class PrivilegedAction_8 implements PrivilegedAction {

		/**
		 * Named revision and mode here, but they are passed to the bean in the same second and
		 * third positions that other actions call kind and count.
		 */
		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		/**
		 * Stores the four arguments for run, which may execute twice.
		 */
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
			// Stays null if the bean throws, and that null is what travels with the carried
			// exception.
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
	/**
	 * Returns the bean's application revisions for id, with the common login check, filter,
	 * re-lookup and single retry.
	 */
	public DApplication[] getApplicationRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		// This check throws an unchecked exception, not a AlleviaServerException, so callers
		// cannot catch it as a server error. The EJB is never called while loggedIn is false.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// The action keeps the arguments so the retry can send them again unchanged.
		PrivilegedAction_8 action = new PrivilegedAction_8(id, revision, mode, info);
		
		// Holds the wrapper from the first attempt, or from the retry if the first attempt failed
		// in a retryable way.
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DApplication[] returned = null;
		try {
			// Only failures from callback.run itself, or the RuntimeException the action throws,
			// land in the catch below.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// Both the 0050 id and a non-null formatted message with one of the two phrases
				// are needed to skip the retry.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					// For example, a 0050 message containing "Password check failed for user" is
					// rethrown here, while a 0050 message without either phrase is retried.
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
			// Written only on the retry path, after both filters have passed the failure.
			EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationRevisions");
			EventLog.logException(x, this, "getApplicationRevisions");
			// looking up the EJB again
			try {
				// Stores the new reference in the shared field that PrivilegedAction_8.run reads.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				// A lookup failure ends the call with an unchecked exception that keeps the
				// NamingException as cause.
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// The same action object is run again, so the retry uses the same arguments. Only
				// a RemoteException is caught here, and it is rethrown unchecked. Anything else
				// thrown by the retry is not caught in this method.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// A null wrapper means callback.run returned null, and the method then returns null.
		if (result != null){
			returned = (DApplication[])	result.getResult();
			// A server exception raised by the bean comes back here and is thrown on the caller's
			// thread. It is never retried.
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the bean's array, or null.
		return returned;
	}
	/**
	 * Privileged action calling getAreaRevisions on the EJB.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {

		/**
		 * Passed positionally as the bean's first argument, the object id.
		 */
		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		/**
		 * Stores the four arguments. run reads them on every execution, so the retry sends the
		 * same values.
		 */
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
			// Stays null when the bean throws, because the assignment is skipped.
			DArea[] areas = null;
			try {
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
	/**
	 * Returns the bean's area revisions for id. Same filter and single retry as the other methods.
	 */
	public DArea[] getAreaRevisions(long id, short revision, int mode,
			DReadInfo info) throws AlleviaServerException {
		
		// Fails before any remote work, with an unchecked exception.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// The action is built once and reused for the retry.
		PrivilegedAction_9 action = new PrivilegedAction_9(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DArea[] returned = null;
		try {
			// A server exception raised by the bean comes back inside the wrapper instead of being
			// thrown from this call.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A 0050 error is tested for the password phrases before the general id test, so
				// password failures are never retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Everything except ids 0022 and 0050 is rethrown here without logging. Non-server
			// throwables skip this test and are retried.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// Logging is the first step of recovery, before the new lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method getAreaRevisions");
			EventLog.logException(x, this, "getAreaRevisions");
			// looking up the EJB again
			try {
				// After this assignment, PrivilegedAction_9.run on the retry uses the new bean.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is printed and rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// Unpacks the wrapper from whichever attempt filled it.
		if (result != null){
			returned = (DArea[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the array, or null.
		return returned;
	}
	/**
	 * Privileged action calling getBOMRevisions on the EJB.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {

		/**
		 * Copied once from the caller and sent unchanged on both attempts.
		 */
		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		/**
		 * Captures the arguments of getBOMRevisions for run.
		 */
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
			// Null until the bean returns, so a thrown server exception is carried with a null
			// value.
			DBom[] boms = null;
			try {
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
	/**
	 * Returns the bean's BOM revisions for id, through the common filtered single-retry flow.
	 */
	public DBom[] getBOMRevisions(long id, short revision, int mode,
			DReadInfo info) throws AlleviaServerException {
		
		// Checked before the action is built. After _logout this always throws.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// The same object is run on both attempts, so arguments cannot drift between them.
		PrivilegedAction_10 action = new PrivilegedAction_10(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DBom[] returned = null;
		try {
			// Returns a wrapper on success or on a bean-side server exception. Anything else it
			// throws goes to the catch.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// Only 0050 errors get the message check. Other ids go straight to the next test.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// With the check above, this decides what gets retried: id 0022, id 0050 without the
			// password phrases, and all non-server throwables.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// An EventLog entry here always comes right before a re-lookup and retry.
			EventLog.writeError("Error executing EJB method.  Re-executing method getBOMRevisions");
			EventLog.logException(x, this, "getBOMRevisions");
			// looking up the EJB again
			try {
				// The fresh lookup result goes into the shared field, so later calls of other
				// methods use it too.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// The carried exception, if any, is checked after the value is read.
		if (result != null){
			returned = (DBom[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the bean's array, possibly null.
		return returned;
	}
	/**
	 * Privileged action calling getCarrierClassRevisions on the EJB.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {

		/**
		 * Read by run at execution time, and the same on the first attempt and the retry.
		 */
		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		/**
		 * Captures the arguments for getCarrierClassRevisions.
		 */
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
			// Stays null if the bean throws, and the carried wrapper holds that null.
			DCarrierClass[] dccs = null;
			try {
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
	/**
	 * Returns the bean's carrier class revisions for id, with one retry for retryable failures.
	 */
	public DCarrierClass[] getCarrierClassRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		// The unchecked "Not logged in" exception is not declared and is not an
		// AlleviaServerException.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// Reused by the retry, so the retry sends the same id, revision, mode and info.
		PrivilegedAction_11 action = new PrivilegedAction_11(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DCarrierClass[] returned = null;
		try {
			// The action converts bean-side server exceptions into return values, so they do not
			// reach the catch.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A 0050 id alone is not enough to stop the retry. The formatted message must also
				// name a failed password check.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Non-server throwables fail the instanceof test and are never rethrown here, so they
			// always reach the retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// Marks the start of recovery for this call.
			EventLog.writeError("Error executing EJB method.  Re-executing method getCarrierClassRevisions");
			EventLog.logException(x, this, "getCarrierClassRevisions");
			// looking up the EJB again
			try {
				// The re-lookup uses the same JNDI name and context that the constructor used.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// Skipped only when callback.run returned null, in which case the method returns null.
		if (result != null){
			returned = (DCarrierClass[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return returned;
	}
	/**
	 * Privileged action calling getCarrierRevisions on the EJB.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {

		/**
		 * Passed to the bean first, as the object id.
		 */
		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		/**
		 * Stores the arguments for getCarrierRevisions so run can send them twice if needed.
		 */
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
			// Stays null if the bean throws.
			DCarrier[] carriers = null;
			try {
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
	/**
	 * Returns the bean's carrier revisions for id, through the common flow.
	 */
	public DCarrier[] getCarrierRevisions(long id, short revision, int mode,
			DReadInfo info) throws AlleviaServerException {

		// This check runs before anything reads bean, which _logout may have set to null.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// The action is made once per call.
		PrivilegedAction_12 action = new PrivilegedAction_12(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DCarrier[] returned = null;
		try {
			// On a normal return the catch is skipped entirely.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// Only a 0050 error carrying one of the two password phrases stops here.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Server ids other than 0022 and 0050 go to the caller unchanged, with no retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// Only retryable failures are logged here.
			EventLog.writeError("Error executing EJB method.  Re-executing method getCarrierRevisions");
			EventLog.logException(x, this, "getCarrierRevisions");
			// looking up the EJB again
			try {
				// The new reference is stored for this retry and for every later call.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// Unpacks the wrapper. A carried server exception is thrown after the value is read.
		if (result != null){
			returned = (DCarrier[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return returned;
	}
	/**
	 * Returns the bean's checklist definition revisions for id. Its action, PrivilegedAction_13,
	 * is declared near the end of the class.
	 */
	public DChecklistDefinition[] getChecklistDefinitionRevisions(long id,
			short revision, int mode, DReadInfo info)
			throws AlleviaServerException {

		// Throws before any remote work when the instance is logged out.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// One action per call, reused if a retry happens.
		PrivilegedAction_13 action = new PrivilegedAction_13(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DChecklistDefinition[] returned = null;
		try {
			// First attempt with the stored Subject.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// 0050 errors are checked for the password phrases, and a match is rethrown
				// without retry.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Any other server id besides 0022 and 0050 is rethrown here.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method getChecklistDefinitionRevisions");
			EventLog.logException(x, this, "getChecklistDefinitionRevisions");
			// looking up the EJB again
			try {
				// Replaces the shared bean field, which PrivilegedAction_13.run reads during the
				// retry.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// Either attempt's wrapper is unpacked the same way.
		if (result != null){
			returned = (DChecklistDefinition[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return returned;
	}
	/**
	 * Returns the bean's connection revisions for id, using PrivilegedAction_14 from near the end
	 * of the class.
	 */
	public DConnection[] getConnectionRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		// The login check comes before any bean access.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// The same action is used for the first attempt and the retry.
		PrivilegedAction_14 action = new PrivilegedAction_14(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DConnection[] returned = null;
		try {
			// Bean-side server exceptions return inside the wrapper, so they do not reach the
			// catch.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// Password failures under 0050 are not retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Leaves only 0022, 0050 and non-server throwables for the retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// One log entry per retried call.
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnectionRevisions");
			EventLog.logException(x, this, "getConnectionRevisions");
			// looking up the EJB again
			try {
				// After this, PrivilegedAction_14.run calls the new bean.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// A null wrapper leads to a null return.
		if (result != null){
			returned = (DConnection[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return returned;
	}
	/**
	 * Returns the bean's DCS definition revisions for id, using PrivilegedAction_15.
	 */
	public DDCSDefinition[] getDCSDefinitionRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		// Checked first, so a logged-out proxy makes no remote call.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// The action stores id, revision, mode and info for one or two runs.
		PrivilegedAction_15 action = new PrivilegedAction_15(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DDCSDefinition[] returned = null;
		try {
			// First attempt through the callback.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A 0050 failure with password wording is sent to the caller at once.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Other server ids are rethrown without retry or logging.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// Logged right before the re-lookup and retry.
			EventLog.writeError("Error executing EJB method.  Re-executing method getDCSDefinitionRevisions");
			EventLog.logException(x, this, "getDCSDefinitionRevisions");
			// looking up the EJB again
			try {
				// A fresh lookup by the stored name replaces the shared field.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// The value is read first, then any carried exception is thrown.
		if (result != null){
			returned = (DDCSDefinition[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return returned;
	}
	/**
	 * Returns DCS instance revisions selected by a filter instead of an id. PrivilegedAction_16
	 * carries the filter and info.
	 */
	public DDCSInstance[] getDCSInstanceRevisions(DFilter filter,
			DReadInfo info) throws AlleviaServerException {
		
		// Same login check as every other retrieval method.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		// The filter object is held by reference in the action, so both attempts send the same
		// filter object.
		PrivilegedAction_16 action = new PrivilegedAction_16(filter, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DDCSInstance[] returned = null;
		try {
			// The first attempt runs PrivilegedAction_16 through the callback.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// 0050 errors with a password-failure message are rethrown at once.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Only ids 0022 and 0050 and non-server throwables go on to the retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method getDCSInstanceRevisions");
			EventLog.logException(x, this, "getDCSInstanceRevisions");
			// looking up the EJB again
			try {
				// The new reference is what PrivilegedAction_16.run reads on the retry.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}		
		// Unpacks the array from the successful attempt's wrapper.
		if (result != null){
			returned = (DDCSInstance[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return returned;
	}
	/**
	 * Wraps getFlexibleStateModelRevisions. Its fields are read at run time and stay fixed across
	 * both attempts.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_21(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		/**
		 * A server exception is returned with a null value. Any other exception is rethrown
		 * wrapped, keeping its message and cause.
		 */
		public Object run() {
			DFlexibleStateModel[] x = null;
			try {
				x = bean.getFlexibleStateModelRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	/**
	 * Wraps getFSMConfigurationRevisions in the same shape as the other actions.
	 */
	class PrivilegedAction_20 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_20(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		/**
		 * Converts the bean's outcome into a wrapper or a wrapped RuntimeException for the outer
		 * method.
		 */
		public Object run() {
			DFSMConfiguration[] x = null;
			try {
				x = bean.getFSMConfigurationRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	/**
	 * Wraps getEquipmentRevisions for one or two runs under the callback.
	 */
	class PrivilegedAction_19 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_19(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		/**
		 * Reads the current bean field, which a re-lookup may have replaced since the action was
		 * built.
		 */
		public Object run() {
			DEquipment[] x = null;
			try {
				x = bean.getEquipmentRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	/**
	 * Wraps getEquipmentClassRevisions.
	 */
	class PrivilegedAction_18 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_18(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		/**
		 * Same three outcomes as every action: a wrapped value, a wrapped server exception, or a
		 * thrown RuntimeException.
		 */
		public Object run() {
			DEquipmentClass[] x = null;
			try {
				x = bean.getEquipmentClassRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	/**
	 * Wraps getDataDictionaryClassRevisions.
	 */
	class PrivilegedAction_17 implements PrivilegedAction {
		
		long id;
		short revision;
		int mode;
		DReadInfo readInfo;
		
		PrivilegedAction_17(long id, short revision, int mode, DReadInfo readInfo) {
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.readInfo = readInfo;
		}
		
		/**
		 * A server exception from the bean is caught before the general handler, so it is returned
		 * and not rethrown.
		 */
		public Object run() {
			DDataDictionaryClass[] x = null;
			try {
				x = bean.getDataDictionaryClassRevisions(id, revision, mode, readInfo);
				
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(x, e1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1.getMessage(), e1);
			}

			return new EJBMethodResult(x);
		}
	}
	/**
	 * Returns the bean's data dictionary class revisions for id. The value is kept as Object and
	 * cast to the array type on return.
	 */
	public DDataDictionaryClass[] getDataDictionaryClassRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The action is built once, and the retry reuses it.
		PrivilegedAction_17 action = new PrivilegedAction_17(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		// Holds the unpacked value as Object until the final cast.
		Object retval = null;
		try {
			// A wrapper comes back on success or when the bean raised a server exception.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// The password test applies only to 0050 errors with a non-null formatted message.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				// Either phrase, found anywhere in the message, marks a password failure.
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Every AlleviaServerException goes to the caller unchanged unless its id is "0022"
			// or "0050". Only those two ids, and any Throwable that is not a
			// AlleviaServerException, fall through to the single retry below.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
			    
	               throw (AlleviaServerException) e;
	            }
			
			// Logging happens only after both filters have decided the failure is retryable.
			EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClassRevisions");
		   EventLog.logException(e,this,"getDataDictionaryClassRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // Stores the new reference before the retry so PrivilegedAction_17.run calls it.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       // The retry reuses the same action object with its captured arguments. It makes
		       // exactly one more attempt. A RemoteException on this attempt is printed and
		       // rethrown unchecked.
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// A null result comes back as a null array with no exception.
		if (result != null) {
			retval = result.getResult();
			// The returned value is read before the server exception is checked. When
			// PrivilegedAction_17.run caught a AlleviaServerException, the wrapper holds that
			// exception and it is thrown here instead of returning the value.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// A null retval casts to null without error.
		return (DDataDictionaryClass[]) retval;
	}
	/**
	 * Returns the bean's equipment class revisions for id, with the same unpacking as
	 * getDataDictionaryClassRevisions.
	 */
	public DEquipmentClass[] getEquipmentClassRevisions(long id, short revision,
			int mode, DReadInfo readInfo) throws AlleviaServerException {
		// An unchecked exception is thrown when logged out, before any bean access.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The action is reused unchanged if a retry happens.
		PrivilegedAction_18 action = new PrivilegedAction_18(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		// Filled from the wrapper and cast only at the end.
		Object retval = null;
		try {
			// First attempt through the callback.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// A 0050 error naming a failed password check is not retried.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Ids other than 0022 and 0050 are rethrown as they are.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
              
               throw (AlleviaServerException) e;
            }
			
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClassRevisions");
		   EventLog.logException(e,this,"getEquipmentClassRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // Replaces the shared bean before the retry.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       // Single retry. A RemoteException from it is printed and turned into "Failed
		       // retry.".
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// A null wrapper leaves retval null.
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// The cast yields null when retval is null.
		return (DEquipmentClass[]) retval;
	}
	/**
	 * Returns the bean's equipment revisions for id.
	 */
	public DEquipment[] getEquipmentRevisions(long id, short revision,
			int mode, DReadInfo readInfo) throws AlleviaServerException {
		// Logged-out instances fail here without any remote call.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Built once, so both attempts send the same id, revision, mode and readInfo.
		PrivilegedAction_19 action = new PrivilegedAction_19(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			// A bean-side server exception comes back in the wrapper, not as a throw.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures with id 0050 are sent to the caller with no retry.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Only 0022 and 0050, among server ids, can reach the retry.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			// Each retried call leaves one entry here.
			EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentRevisions");
		   EventLog.logException(e,this,"getEquipmentRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // Every later call, from any method, uses the reference stored here.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       // The retry calls PrivilegedAction_19 again against the new bean.
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// The value is unpacked, then any carried exception is thrown.
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Returns the array or null.
		return (DEquipment[]) retval;
	}
	/**
	 * Returns the bean's FSM configuration revisions for id.
	 */
	public DFSMConfiguration[] getFSMConfigurationRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		// Checked first; after _logout it always throws.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same PrivilegedAction_20 object serves both attempts.
		PrivilegedAction_20 action = new PrivilegedAction_20(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			// First attempt under the stored Subject.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// 0050 plus password wording means a failed check, which is not retried.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Other server ids go to the caller unchanged.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			// Logged only when a retry is about to run.
			EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurationRevisions");
		   EventLog.logException(e,this,"getFSMConfigurationRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // The lookup may fail, and the call then ends with "Failed re-lookup.".
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       // The second and last attempt.
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// Unpacks whichever attempt's wrapper exists.
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// A null retval returns null.
		return (DFSMConfiguration[]) retval;
	}
	/**
	 * Returns the bean's flexible state model revisions for id.
	 */
	public DFlexibleStateModel[] getFlexibleStateModelRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		// An unchecked exception when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_21 holds the arguments for both attempts.
		PrivilegedAction_21 action = new PrivilegedAction_21(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			// The first attempt's wrapper is stored here on success.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Only 0050 errors are checked for the password phrases.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Ids outside 0022 and 0050 are rethrown without retry.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			// The entry marks a retryable failure of this method.
			EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModelRevisions");
		   EventLog.logException(e,this,"getFlexibleStateModelRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // Stores the fresh reference in the shared field.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       // The retry result replaces the empty result from the failed attempt.
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// A carried server exception from the bean is thrown here after the value is read.
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Returns the array or null.
		return (DFlexibleStateModel[]) retval;
	}
	/**
	 * Returns the bean's form revisions for id. Its action, PrivilegedAction_22, is declared later
	 * in the class.
	 */
	public DForm[] getFormRevisions(long id, short revision, int mode,
			DReadInfo readInfo) throws AlleviaServerException {
		// Throws before any remote work when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Reused for the retry with identical arguments.
		PrivilegedAction_22 action = new PrivilegedAction_22(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			// Bean-side server exceptions come back inside the wrapper.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// A 0050 password failure stops here.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Other server ids are rethrown directly.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method getFormRevisions");
		   EventLog.logException(e,this,"getFormRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // After this, PrivilegedAction_22.run reads the new bean.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// The wrapper is unpacked the same way for either attempt.
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Returns the array or null.
		return (DForm[]) retval;
	}
	/**
	 * Returns the bean's generic object revisions for id, through PrivilegedAction_23.
	 */
	public DGeneric[] getGenericRevisions(long id, short revision, int mode,
			DReadInfo readInfo) throws AlleviaServerException {
		// The same login precondition as every retrieval method.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Arguments are captured once per call.
		PrivilegedAction_23 action = new PrivilegedAction_23(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures reported under 0050 are not retried.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
						((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
						(msg.contains("Password check failed for user") ||
								msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Server ids other than 0022 and 0050 go to the caller.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
		        
                throw (AlleviaServerException) e;
             }
			
			// Only retryable failures are logged.
			EventLog.writeError("Error executing EJB method.  Re-executing method getGenericRevisions");
		   EventLog.logException(e,this,"getGenericRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // Replaces the shared bean reference.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// A null wrapper gives a null return.
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Returns the array or null.
		return (DGeneric[]) retval;
	}
	/**
	 * Returns the bean's LD tag set definition revisions for id, through PrivilegedAction_24.
	 */
	public DLDTagSetDefinition[] getLDTagSetDefinitionRevisions(long id,
			short revision, int mode, DReadInfo readInfo)
			throws AlleviaServerException {
		// Fails fast with a RuntimeException when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The action is reused if a retry is needed.
		PrivilegedAction_24 action = new PrivilegedAction_24(id,
				revision, mode, readInfo);
		EJBMethodResult result = null;
		Object retval = null;
		try {
			// First attempt through the callback.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// The 0050 id and one of the password phrases together stop the retry.
			if (e instanceof AlleviaServerException &&
				"0050".equals(
					((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null &&
					(msg.contains("Password check failed for user") ||
						msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			// Only 0022, 0050 and non-server throwables go on.
			if (e instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException) e).getMessageId()) && ! "0050".equals(((AlleviaServerException) e).getMessageId())) {
               
               throw (AlleviaServerException) e;
            }
			
			// Logged on the retry path only.
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitionRevisions");
		   EventLog.logException(e,this,"getLDTagSetDefinitionRevisions");
		   // look the bean up again and retry the call once
		   try {
		       // The stored JNDI name resolves the bean again.
		       bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString);  
		   } catch (NamingException e1) {
		    	throw new RuntimeException("Failed re-lookup.", e1);
		   }
		   
		   try {
		       result = (EJBMethodResult) callback.run(subject, action);
		   } catch (RemoteException e1) {
			   e1.printStackTrace();
			   throw new RuntimeException("Failed retry.", e1);
		   }
			
		}
		// Unpacks the wrapper, then throws any carried server exception.
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Returns the array or null.
		return (DLDTagSetDefinition[]) retval;
	}
    /**
     * Wraps getListRevisions. The fields are named key, mode and index but are passed to the bean
     * in the same order they were received.
     */
    class PrivilegedAction_29 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_29(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        /**
         * Returns the bean's outcome in a wrapper, or throws a RuntimeException for any exception
         * that is not a server exception.
         */
        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DList[] ret = null;

            try {
                ret = bean.getListRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Wraps getLibraryRevisions in the shared action shape.
     */
    class PrivilegedAction_28 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_28(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        /**
         * The bean field is read when this runs, so a retry reaches the re-looked-up bean.
         */
        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLibrary[] ret = null;

            try {
                ret = bean.getLibraryRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Wraps getLabelDesignRevisions.
     */
    class PrivilegedAction_27 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_27(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        /**
         * A server exception is carried back with a null value and is not thrown.
         */
        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLabelDesign[] ret = null;

            try {
                ret = bean.getLabelDesignRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Wraps getLabelDataDefinitionRevisions.
     */
    class PrivilegedAction_26 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_26(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        /**
         * The outer method's catch sees only the RuntimeException thrown here, never the bean's
         * server exceptions.
         */
        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] ret = null;

            try {
                ret = bean.getLabelDataDefinitionRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Wraps getLDTemplateRevisions for use by the method that follows.
     */
    class PrivilegedAction_25 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_25(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        /**
         * Same three outcomes as the other actions: a wrapped value, a wrapped server exception,
         * or a RuntimeException.
         */
        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLDTemplate[] ret = null;

            try {
                ret = bean.getLDTemplateRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLDTemplateRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLDTemplate[] getLDTemplateRevisions(long key,
                                                                                          short mode,
                                                                                          int index,
                                                                                          com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Fails fast before any remote work. This is an unchecked exception, not a
        // AlleviaServerException.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Declared as the plain PrivilegedAction interface, but the concrete PrivilegedAction_25
        // object is still what the retry reuses.
        PrivilegedAction action = new PrivilegedAction_25(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Filled from the wrapper after either attempt.
        com.allevia.plantops.common.dataobjects.DLDTemplate[] ret = null;
        try {
            // A AlleviaServerException raised by the bean does not come out of this call:
            // PrivilegedAction_25 puts it inside the EJBMethodResult. Only failures from the call
            // machinery, or the RuntimeException wrapping a non-server exception, reach the catch
            // below.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Only server exceptions go into the password test. Other throwables skip straight to
            // the retry path.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // For example, a server exception with id 0022 takes the else branch and is logged and
            // retried, while one with any other id except 0050 is rethrown.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // The log entries sit in the else branch, so they are written only for failures
                // that will be retried.
                EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplateRevisions");
                EventLog.logException(t, this, "getLDTemplateRevisions");
            }

            try {
                // Stores the new reference before the retry, because PrivilegedAction_25.run reads
                // bean at run time.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            // The retry runs only once. A AlleviaServerException or other failure thrown by this
            // second run propagates to the caller without further handling.
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // Null only when callback.run returned null.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLDTemplate[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLabelDataDefinitionRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] getLabelDataDefinitionRevisions(long key,
                                                                                                             short mode,
                                                                                                             int index,
                                                                                                             com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Throws before any remote work when logged out.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The same action object serves both attempts.
        PrivilegedAction action = new PrivilegedAction_26(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Filled from whichever wrapper the callback returned.
        com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] ret = null;
        try {
            // A bean-side server exception is returned inside the wrapper, not thrown from this
            // call.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Failed password checks under 0050 are rethrown without retry.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null &&
                            (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // Other server ids are rethrown. Everything else is logged in the else branch.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // Written only when a retry follows.
                EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinitionRevisions");
                EventLog.logException(t, this, "getLabelDataDefinitionRevisions");
            }

            try {
                // The shared field now holds the new reference for this retry and for later calls.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // One retry. A RemoteException from it becomes "Failed retry.".
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // Unpacks the value, then throws any carried exception.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLabelDataDefinition[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLabelDesignRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLabelDesign[] getLabelDesignRevisions(long key,
                                                                                            short mode,
                                                                                            int index,
                                                                                            com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // The login check throws an unchecked exception.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Reused by the retry unchanged.
        PrivilegedAction action = new PrivilegedAction_27(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Holds the unpacked array.
        com.allevia.plantops.common.dataobjects.DLabelDesign[] ret = null;
        try {
            // First attempt with the stored Subject.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Only server exceptions can be stopped as password failures.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // A server id other than 0022 or 0050 goes to the caller without retry.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // Logged just before the re-lookup.
                EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDesignRevisions");
                EventLog.logException(t, this, "getLabelDesignRevisions");
            }

            try {
                // Replaces the bean that PrivilegedAction_27.run will call.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // A second failure is not retried again.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // A carried server exception is thrown after the value is read.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLabelDesign[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLibraryRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLibrary[] getLibraryRevisions(long key,
                                                                                    short mode,
                                                                                    int index,
                                                                                    com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Throws when logged out, before any remote work.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_28 holds the arguments for both attempts.
        PrivilegedAction action = new PrivilegedAction_28(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Null until a wrapper is unpacked.
        com.allevia.plantops.common.dataobjects.DLibrary[] ret = null;
        try {
            // First attempt through the callback.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // A 0050 error with password wording stops here.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // Ids other than 0022 and 0050 are rethrown. The else branch begins recovery.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // Logged only for failures that will be retried.
                EventLog.writeError("Error executing EJB method.  Re-executing method getLibraryRevisions");
                EventLog.logException(t, this, "getLibraryRevisions");
            }

            try {
                // The stored name and context resolve the bean again.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // The retry runs the same action against the new bean.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // Unpacks the value, then checks for a carried exception.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLibrary[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getListRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DList[] getListRevisions(long key,
                                                                              short mode,
                                                                              int index,
                                                                              com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same login precondition as the other methods.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Built once and reused.
        PrivilegedAction action = new PrivilegedAction_29(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Holds the unpacked array.
        com.allevia.plantops.common.dataobjects.DList[] ret = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Password failures are recognised only under id 0050.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // For example, id 0050 without password wording goes to the else branch and is
            // retried.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // One log entry for each retried call.
                EventLog.writeError("Error executing EJB method.  Re-executing method getListRevisions");
                EventLog.logException(t, this, "getListRevisions");
            }

            try {
                // Replaces the shared bean before the retry.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // The second and last attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // A null wrapper gives a null return.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DList[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLocationRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLocation[] getLocationRevisions(long key,
                                                                                      short mode,
                                                                                      int index,
                                                                                      com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Fails fast when logged out.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_30 is declared near the end of the class.
        PrivilegedAction action = new PrivilegedAction_30(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Filled from the wrapper.
        com.allevia.plantops.common.dataobjects.DLocation[] ret = null;
        try {
            // A bean-side server exception comes back in the wrapper.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // A 0050 password failure is rethrown at once.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // Other server ids are rethrown, and everything else is logged and retried.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // Written only on the retry path.
                EventLog.writeError("Error executing EJB method.  Re-executing method getLocationRevisions");
                EventLog.logException(t, this, "getLocationRevisions");
            }

            try {
                // The new reference also serves later calls of other methods.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // Retry with identical arguments.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // Unpacks, then throws any carried server exception.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLocation[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getMasterRecipeRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DMasterRecipe[] getMasterRecipeRevisions(long key,
                                                                                              short mode,
                                                                                              int index,
                                                                                              com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Throws when logged out.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_31 carries the arguments for both attempts.
        PrivilegedAction action = new PrivilegedAction_31(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Holds the unpacked array.
        com.allevia.plantops.common.dataobjects.DMasterRecipe[] ret = null;
        try {
            // First attempt through the callback.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Only server exceptions go through the password test.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // Server ids other than 0022 and 0050 are rethrown without retry.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // Logged before the re-lookup.
                EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipeRevisions");
                EventLog.logException(t, this, "getMasterRecipeRevisions");
            }

            try {
                // Stores the fresh bean for the retry.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // Single retry. A RemoteException becomes "Failed retry.".
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // Null only if callback.run returned null.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DMasterRecipe[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getMessagePackRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DMessagePack[] getMessagePackRevisions(long key,
                                                                                            short mode,
                                                                                            int index,
                                                                                            com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Throws before any remote work when logged out.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Reused unchanged for the retry.
        PrivilegedAction action = new PrivilegedAction_32(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Filled from the wrapper.
        com.allevia.plantops.common.dataobjects.DMessagePack[] ret = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // A failed password check under 0050 is sent straight to the caller.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // Only 0022, 0050 and non-server throwables reach the else branch.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // Written only when a retry follows.
                EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePackRevisions");
                EventLog.logException(t, this, "getMessagePackRevisions");
            }

            try {
                // The new reference is what PrivilegedAction_32.run reads.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // The second and last attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // Unpacks, then throws any carried exception.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DMessagePack[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getNamedFilterRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DNamedFilter[] getNamedFilterRevisions(long key,
                                                                                            short mode,
                                                                                            int index,
                                                                                            com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same login precondition.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_33 holds the arguments.
        PrivilegedAction action = new PrivilegedAction_33(key, mode, index, readInfo);
        EJBMethodResult result = null;
        // Holds the unpacked array.
        com.allevia.plantops.common.dataobjects.DNamedFilter[] ret = null;
        try {
            // First attempt through the callback.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Password failures are recognised only for 0050.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // Other server ids are rethrown unchanged.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                // One log entry per retried call.
                EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilterRevisions");
                EventLog.logException(t, this, "getNamedFilterRevisions");
            }

            try {
                // Replaces the shared bean reference.
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // Retry with the same action object.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }
        // A null wrapper gives a null return.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DNamedFilter[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // Returns the array or null.
        return ret;
    }
	/**
	 * This wraps getObjectRevisionCount so it can run under the caller's Subject. A
	 * AlleviaServerException is returned inside the result with a null value, so the caller can
	 * rethrow it. Any other exception becomes a RuntimeException, which the calling method may
	 * retry.
	 */
	class PrivilegedAction_36 implements PrivilegedAction
	{
		/**
		 * type and subtype are two shorts passed to the bean in this order, after key.
		 */
		long key;
		short type;
		short subtype;
		DReadInfo info;

		/**
		 * Stores the arguments for getObjectRevisionCount.
		 */
		PrivilegedAction_36(long key, short type, short subtype, DReadInfo info)
		{
			this.key = key;
			this.type = type;
			this.subtype = subtype;
			this.info = info;
		}

		/**
		 * Boxes the count on success, or carries a server exception with a null Long.
		 */
		public Object run()
		{
			Long value = null;

			try
			{
				// Boxing happens only after the bean returns, so on a throw the Long stays null.
				value = new Long(bean.getObjectRevisionCount(key, type, subtype, info));
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}
	/**
	 * Wraps getObjectCount. It carries a filter instead of an id, and boxes the returned long.
	 */
	class PrivilegedAction_35 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_35(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		/**
		 * Returns a Long inside the wrapper so the caller can cast it back and unbox it.
		 */
		public Object run()
		{
			Long value = null;

			try
			{
				// The filter is passed by reference, and the same object is sent again on a retry.
				value = new Long(bean.getObjectCount(filter, info));
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}
	/**
	 * Wraps getObjectSummaries, which takes a filter and returns DRow rows.
	 */
	class PrivilegedAction_37 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_37(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		/**
		 * Same three outcomes as the other actions: a wrapped array, a wrapped server exception,
		 * or a RuntimeException.
		 */
		public Object run()
		{
			DRow[] value = null;

			try
			{
				value = bean.getObjectSummaries(filter, info);
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}
	/**
	 * Wraps getPalletRevisions. key, type, revision and info go to the bean in that order.
	 */
	class PrivilegedAction_38 implements PrivilegedAction
	{
		long key;
		short type;
		int revision;
		DReadInfo info;

		PrivilegedAction_38(long key, short type, int revision, DReadInfo info)
		{
			this.key = key;
			this.type = type;
			this.revision = revision;
			this.info = info;
		}

		/**
		 * Server exceptions are returned in the wrapper, so getPalletRevisions rethrows them
		 * without retry.
		 */
		public Object run()
		{
			DPallet[] value = null;

			try
			{
				value = bean.getPalletRevisions(key, type, revision, info);
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}
	/**
	 * Wraps getNamedPathRevisions.
	 */
	class PrivilegedAction_34 implements PrivilegedAction
	{
		long key;
		short type;
		int revision;
		DReadInfo info;

		PrivilegedAction_34(long key, short type, int revision, DReadInfo info)
		{
			this.key = key;
			this.type = type;
			this.revision = revision;
			this.info = info;
		}

		/**
		 * Reads the bean field at run time, so a re-lookup before a retry takes effect.
		 */
		public Object run()
		{
			DNamedPath[] value = null;

			try
			{
				value = bean.getNamedPathRevisions(key, type, revision, info);
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}
	/**
	 * Returns the bean's pallet revisions. This group writes the retry test in positive form, but
	 * the decisions are the same as in the methods above.
	 */
	public DPallet[] getPalletRevisions(long key, short type, int revision, DReadInfo info) throws AlleviaServerException
	{
		// Kept as Object until the final cast.
		Object retval = null;
		EJBMethodResult result = null;
		
		// Checked after the locals are declared but before any action is built or bean is read.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// PrivilegedAction_38 is reused if a retry happens.
		PrivilegedAction action = new PrivilegedAction_38(key, type, revision, info);
		
		try {
			
			// First attempt through the callback.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// Only a 0050 server exception is examined for the password phrases.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// A null formatted message skips the phrase test, so that 0050 error is retried.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Only three kinds of failure get one retry: any throwable that is not a
			// AlleviaServerException, and server exceptions with message id "0022" or "0050".
			// Any other server exception goes to the else branch. That branch's cast is sound
			// because the failed instanceof test already sent every non-server throwable here.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Reached for non-server throwables and for ids 0022 and 0050. Logging comes
				// first.
				EventLog.writeError("Error executing EJB method.  Re-executing method getPalletRevisions");
				EventLog.logException(e, this, "getPalletRevisions");
				
				//re-lookup the bean
				try {
					// The lookup replaces the shared field that every action reads.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// The same action object is run a second time, with the same arguments. There
					// is no third attempt. A RemoteException here is printed and rethrown
					// unchecked. Any other throwable from this call leaves the method.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// A null result is reached only when the callback returned null. The method then
		// returns null instead of throwing.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Null when the bean returned null or the callback returned no wrapper.
		return (DPallet[]) retval;
	}
	/**
	 * Returns the bean's port revisions through PrivilegedAction_41.
	 */
	public DPort[] getPortRevisions(long key, short type, int revision, DReadInfo info) throws AlleviaServerException
	{
		// Holds the unpacked value until the final cast.
		Object retval = null;
		EJBMethodResult result = null;
		
		// Throws an unchecked exception when logged out.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The action is built once and reused.
		PrivilegedAction action = new PrivilegedAction_41(key, type, revision, info);

		try {
			
			// First attempt.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// 0050 errors with password wording are rethrown without retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// Without a message, a 0050 error cannot be recognised as a password failure and
				// is retried.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// For example, a RuntimeException thrown by the action passes the first clause and is
			// retried, while a server exception with an id other than 0022 or 0050 falls to the
			// else branch.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Logged just before recovery.
				EventLog.writeError("Error executing EJB method.  Re-executing method getPortRevisions");
				EventLog.logException(e, this, "getPortRevisions");
				
				//re-lookup the bean
				try {
					// After this, PrivilegedAction_41.run uses the new bean.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// The second and last attempt. A RemoteException becomes "Failed retry.".
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// A carried server exception is thrown after the value is read.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return (DPort[]) retval;
	}
	/**
	 * Returns the bean's part class revisions through PrivilegedAction_39.
	 */
	public DPartClass[] getPartClassRevisions(long key, short type, int revision, DReadInfo info)
		throws AlleviaServerException
	{
		// Holds the unpacked value.
		Object retval = null;
		EJBMethodResult result = null;
		
		// Fails fast when logged out.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Reused for the retry with the same arguments.
		PrivilegedAction action = new PrivilegedAction_39(key, type, revision, info);

		try {
			
			// Bean-side server exceptions come back inside the wrapper.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// Password failures under 0050 go to the caller.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// A null message means no password match, so the error moves on to the retry test.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Retries non-server throwables and ids 0022 and 0050. The else branch rethrows
			// everything else.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Only failures about to be retried are logged.
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClassRevisions");
				EventLog.logException(e, this, "getPartClassRevisions");
				
				//re-lookup the bean
				try {
					// Stores the fresh reference.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// Single retry.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// A null wrapper leaves retval null.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return (DPartClass[]) retval;
	}
	/**
	 * Returns the bean's part revisions through PrivilegedAction_40.
	 */
	public DPart[] getPartRevisions(long key, short type, int revision, DReadInfo info) throws AlleviaServerException
	{
		// Holds the value until the final cast.
		Object retval = null;
		EJBMethodResult result = null;
		
		// An unchecked exception when logged out.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Built once per call.
		PrivilegedAction action = new PrivilegedAction_40(key, type, revision, info);

		try {
			
			// First attempt under the stored Subject.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// Only 0050 server exceptions can count as password failures.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// A missing message sends a 0050 error on to the retry.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// The positive retry test: not a server exception, or id 0022, or id 0050.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Logged before the re-lookup.
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartRevisions");
				EventLog.logException(e, this, "getPartRevisions");
				
				//re-lookup the bean
				try {
					// Replaces the shared bean reference.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// The retry runs PrivilegedAction_40 again.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// Unpacks, then throws any carried exception.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return (DPart[]) retval;
	}
	/**
	 * Returns the bean's named path revisions through PrivilegedAction_34.
	 */
	public DNamedPath[] getNamedPathRevisions(long key, short type, int revision, DReadInfo info)
		throws AlleviaServerException
	{
		// Holds the unpacked value.
		Object retval = null;
		EJBMethodResult result = null;
		
		// Throws when logged out.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Reused unchanged if a retry is needed.
		PrivilegedAction action = new PrivilegedAction_34(key, type, revision, info);

		try {
			
			// First attempt.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// A 0050 password failure is not retried.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// A null message cannot match, so the error goes on to the retry test.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Non-server throwables and ids 0022 and 0050 are retried. Any other server id is
			// rethrown by the else branch.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Written only when a retry follows.
				EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPathRevisions");
				EventLog.logException(e, this, "getNamedPathRevisions");
				
				//re-lookup the bean
				try {
					// The fresh lookup goes into the shared field.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// The second and last attempt.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// A null wrapper gives a null return.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return (DNamedPath[]) retval;
	}
	/**
	 * Returns the bean's process BOM revisions through PrivilegedAction_42.
	 */
	public DProcessBom[] getProcessBomRevisions(long key, short type, int revision, DReadInfo info)
		throws AlleviaServerException
	{
		// Holds the value until the cast.
		Object retval = null;
		EJBMethodResult result = null;
		
		// Fails fast when logged out.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The action is kept for the retry.
		PrivilegedAction action = new PrivilegedAction_42(key, type, revision, info);

		try {
			
			// First attempt.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// Failed password checks under 0050 go back to the caller.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// Only a non-null message is searched for the phrases.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Decides between retry and rethrow the same way as the other methods in this group.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Logged on the retry path only.
				EventLog.writeError("Error executing EJB method.  Re-executing method getProcessBomRevisions");
				EventLog.logException(e, this, "getProcessBomRevisions");
				
				//re-lookup the bean
				try {
					// After this, PrivilegedAction_42.run calls the new bean.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// Single retry with the same arguments.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// Unpacks, then throws any carried exception.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Returns the array or null.
		return (DProcessBom[]) retval;
	}
	/**
	 * Returns the bean's count of objects matching the filter, unboxed from the Long the action
	 * produced.
	 */
	public long getObjectCount(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// Holds the boxed count as Object until the final unboxing.
		Object retval = null;
		EJBMethodResult result = null;
		
		// Throws when logged out, before any remote call.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// PrivilegedAction_35 keeps the filter and info for both attempts.
		PrivilegedAction action = new PrivilegedAction_35(filter, info);
	
		try {
			
			// First attempt through the callback.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// Only a 0050 error can be stopped as a password failure.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// A null message is not searched, so such a 0050 error is retried.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// The same retry rule as the other methods in this group.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Logged before the re-lookup.
				EventLog.writeError("Error executing EJB method.  Re-executing method getObjectCount");
				EventLog.logException(e, this, "getObjectCount");
				
				//re-lookup the bean
				try {
					// Replaces the bean that the action reads.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// The second and last attempt.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// Unpacks the Long, then throws any carried server exception.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Casts the value to Long and unboxes it to the primitive return value.
		return ((Long) retval).longValue();
	}
	/**
	 * Returns the bean's revision count for key, type and subtype, unboxed from the action's Long.
	 */
	public long getObjectRevisionCount(long key, short type, short subtype, DReadInfo info) throws AlleviaServerException
	{
		// Holds the boxed count until it is unboxed.
		Object retval = null;
		EJBMethodResult result = null;
		
		// An unchecked exception when logged out.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// PrivilegedAction_36 is reused by the retry.
		PrivilegedAction action = new PrivilegedAction_36(key, type, subtype, info);

		try {
			
			// First attempt.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// Password failures under 0050 are rethrown at once.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// Only a non-null message can match the phrases.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// For example, id 0022 passes the middle clause and is retried, while any other server
			// id falls to the else branch.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Written only when a retry follows.
				EventLog.writeError("Error executing EJB method.  Re-executing method getObjectRevisionCount");
				EventLog.logException(e, this, "getObjectRevisionCount");
				
				//re-lookup the bean
				try {
					// The stored name resolves a new bean reference.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// Single retry. A RemoteException becomes "Failed retry.".
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// Unpacks the Long, then throws any carried exception.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Unboxes the count.
		return ((Long) retval).longValue();
	}
	/**
	 * Returns summary rows for objects matching the filter, through PrivilegedAction_37.
	 */
	public DRow[] getObjectSummaries(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// Holds the rows until the final cast.
		Object retval = null;
		EJBMethodResult result = null;
		
		// Throws when logged out.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The filter and info are captured once.
		PrivilegedAction action = new PrivilegedAction_37(filter, info);
		
		try {
			
			// First attempt.
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// A 0050 password failure goes to the caller.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				// A null message sends the 0050 error on to the retry test.
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// The same positive retry rule as the rest of this group.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				// Logged only for retried failures.
				EventLog.writeError("Error executing EJB method.  Re-executing method getObjectSummaries");
				EventLog.logException(e, this, "getObjectSummaries");
				
				//re-lookup the bean
				try {
					// Replaces the shared bean reference.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// The retry sends the same filter object again.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
					throw new RuntimeException("Failed retry.", e2);
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// A null wrapper gives a null return.
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw result.getServerException();
			}
		}
		// Returns the rows or null.
		return (DRow[]) retval;
	}
    /**
     * Wraps getResourceConditionRevisions. Its fields are read each time run executes.
     */
    class PrivilegedAction_47 implements PrivilegedAction {
        long id;
        short type;
        int revision;
        DReadInfo info;

        PrivilegedAction_47(long id, short type, int revision, DReadInfo info) {
            this.id = id;
            this.type = type;
            this.revision = revision;
            this.info = info;
        }

        /**
         * Returns the bean's array or a carried server exception, and throws a RuntimeException
         * for anything else.
         */
        public Object run() {
            DResourceCondition[] obj = null;
            try {
                obj = bean.getResourceConditionRevisions(id, type, revision, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Wraps getReportDesignRevisions.
     */
    class PrivilegedAction_46 implements PrivilegedAction {
        long id;
        short type;
        int revision;
        DReadInfo info;

        PrivilegedAction_46(long id, short type, int revision, DReadInfo info) {
            this.id = id;
            this.type = type;
            this.revision = revision;
            this.info = info;
        }

        /**
         * A server exception travels back with a null value.
         */
        public Object run() {
            DReportDesign[] obj = null;
            try {
                obj = bean.getReportDesignRevisions(id, type, revision, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Wraps getReportDataDefinitionRevisions.
     */
    class PrivilegedAction_45 implements PrivilegedAction {
        long id;
        short type;
        int revision;
        DReadInfo info;

        PrivilegedAction_45(long id, short type, int revision, DReadInfo info) {
            this.id = id;
            this.type = type;
            this.revision = revision;
            this.info = info;
        }

        /**
         * Reads the outer bean field at run time, so a retry uses any replacement.
         */
        public Object run() {
            DReportDataDefinition[] obj = null;
            try {
                obj = bean.getReportDataDefinitionRevisions(id, type, revision, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Wraps getProductionQueueRevisions.
     */
    class PrivilegedAction_44 implements PrivilegedAction {
        long id;
        short type;
        int revision;
        DReadInfo info;

        PrivilegedAction_44(long id, short type, int revision, DReadInfo info) {
            this.id = id;
            this.type = type;
            this.revision = revision;
            this.info = info;
        }

        /**
         * Same three outcomes as the other actions.
         */
        public Object run() {
            DProductionQueue[] obj = null;
            try {
                obj = bean.getProductionQueueRevisions(id, type, revision, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Wraps getProductionLineRevisions.
     */
    class PrivilegedAction_43 implements PrivilegedAction {
        long id;
        short type;
        int revision;
        DReadInfo info;

        PrivilegedAction_43(long id, short type, int revision, DReadInfo info) {
            this.id = id;
            this.type = type;
            this.revision = revision;
            this.info = info;
        }

        /**
         * The bean call alone sits in the try, so only its exceptions are sorted.
         */
        public Object run() {
            DProductionLine[] obj = null;
            try {
                obj = bean.getProductionLineRevisions(id, type, revision, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Returns the production line revisions for id, type and revision. It throws before any remote
     * work unless loggedIn is set. It may return null when the bean returned null.
     */
    public DProductionLine[] getProductionLineRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Throws before any remote work when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The action is built once and reused by the retry.
        PrivilegedAction action = new PrivilegedAction_43(id, type, revision, info);

        EJBMethodResult result = null;
        // Stays null unless a wrapper comes back.
        DProductionLine[] realResult = null;
        try {
            // Bean-side server exceptions come back in the wrapper and skip the catch.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            // Only some AlleviaServerExceptions are retried. Exceptions of any other type always
            // fall through to the re-lookup and retry.
            if(e instanceof AlleviaServerException){
                // Inside the server-exception branch, 0050 errors are checked for password wording
                // first.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // Either phrase, found anywhere in a non-null message, means no retry.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // The negated test rethrows every id except 0022 and 0050.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Reached by non-server throwables and by ids 0022 and 0050.
            EventLog.writeError("Error executing EJB method.  Re-executing method getProductionLineRevisions");
            EventLog.logException(e, this, "getProductionLineRevisions");
            try {
                // Stores the new bean before the retry.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // A RemoteException on the retry is printed and rethrown unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Unpacks, then throws any carried exception.
        if (result != null) {
            realResult = (DProductionLine[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Same flow as getProductionLineRevisions for production queue revisions. Password-failure
     * 0050 errors and ids other than 0022/0050 are rethrown. Everything else gets one re-lookup
     * and retry, and a RemoteException from the retry is rethrown unchecked.
     */
    public DProductionQueue[] getProductionQueueRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Throws when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Reused unchanged for the retry.
        PrivilegedAction action = new PrivilegedAction_44(id, type, revision, info);

        EJBMethodResult result = null;
        // Filled only from a returned wrapper.
        DProductionQueue[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // 0050 errors are checked for password wording.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // A match is rethrown without logging or retry.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Ids other than 0022 and 0050 are rethrown.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueueRevisions");
            EventLog.logException(e, this, "getProductionQueueRevisions");
            try {
                // Replaces the shared bean reference.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second and last attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null result happens only when the callback returned null. Null is then returned.
        if (result != null) {
            realResult = (DProductionQueue[]) result.getResult();
            // A carried server exception is thrown after the value is read.
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }
    /**
     * Returns the bean's report data definition revisions for id, through PrivilegedAction_45.
     * Same flow as getProductionLineRevisions.
     */
    public DReportDataDefinition[] getReportDataDefinitionRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Built once and reused.
        PrivilegedAction action = new PrivilegedAction_45(id, type, revision, info);

        EJBMethodResult result = null;
        // Holds the unpacked array.
        DReportDataDefinition[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // Only 0050 errors can be password failures.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // A match goes straight to the caller.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Server ids outside 0022 and 0050 are rethrown.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Written only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinitionRevisions");
            EventLog.logException(e, this, "getReportDataDefinitionRevisions");
            try {
                // The stored name and context resolve the bean again.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Single retry.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null wrapper gives a null return.
        if (result != null) {
            realResult = (DReportDataDefinition[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Returns the bean's report design revisions through PrivilegedAction_46.
     */
    public DReportDesign[] getReportDesignRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Throws when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The same action serves both attempts.
        PrivilegedAction action = new PrivilegedAction_46(id, type, revision, info);

        EJBMethodResult result = null;
        // Holds the unpacked array.
        DReportDesign[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // Password wording is checked only for id 0050.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // A match is rethrown at once.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Other server ids go to the caller unchanged.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Logged before recovery.
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesignRevisions");
            EventLog.logException(e, this, "getReportDesignRevisions");
            try {
                // The new bean is what PrivilegedAction_46.run will call.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second and last attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Unpacks, then throws any carried exception.
        if (result != null) {
            realResult = (DReportDesign[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Returns the bean's resource condition revisions through PrivilegedAction_47.
     */
    public DResourceCondition[] getResourceConditionRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Captured once for both attempts.
        PrivilegedAction action = new PrivilegedAction_47(id, type, revision, info);

        EJBMethodResult result = null;
        // Holds the unpacked array.
        DResourceCondition[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // Only 0050 errors reach the phrase test.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // Password failures are not retried.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Every server id other than 0022 and 0050 is rethrown.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Logged only on the retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditionRevisions");
            EventLog.logException(e, this, "getResourceConditionRevisions");
            try {
                // Replaces the shared bean.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Single retry. A RemoteException becomes "Failed retry.".
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null wrapper gives a null return.
        if (result != null) {
            realResult = (DResourceCondition[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Returns the bean's resource route revisions through PrivilegedAction_48, declared later in
     * the class.
     */
    public DResourceRoute[] getResourceRouteRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Throws when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Reused unchanged by the retry.
        PrivilegedAction action = new PrivilegedAction_48(id, type, revision, info);

        EJBMethodResult result = null;
        // Holds the unpacked array.
        DResourceRoute[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // 0050 errors are examined for password wording.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // A match goes to the caller without retry.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Other server ids are rethrown.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Written only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method getResourceRouteRevisions");
            EventLog.logException(e, this, "getResourceRouteRevisions");
            try {
                // The fresh reference is stored in the shared field.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second and last attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Unpacks, then throws any carried exception.
        if (result != null) {
            realResult = (DResourceRoute[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Returns the bean's route operation revisions through PrivilegedAction_49.
     */
    public DRouteOperation[] getRouteOperationRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Built once per call.
        PrivilegedAction action = new PrivilegedAction_49(id, type, revision, info);

        EJBMethodResult result = null;
        // Holds the unpacked array.
        DRouteOperation[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // Password wording is checked only under 0050.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // A password failure is rethrown at once.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Ids outside 0022 and 0050 are rethrown unchanged.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method getRouteOperationRevisions");
            EventLog.logException(e, this, "getRouteOperationRevisions");
            try {
                // Replaces the shared bean reference.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Single retry.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null wrapper gives a null return.
        if (result != null) {
            realResult = (DRouteOperation[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Returns the bean's route revisions through PrivilegedAction_50.
     */
    public DRoute[] getRouteRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Throws when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Reused for the retry.
        PrivilegedAction action = new PrivilegedAction_50(id, type, revision, info);

        EJBMethodResult result = null;
        // Holds the unpacked array.
        DRoute[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // Only 0050 errors are tested for password wording.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // Matches go back to the caller.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Other server ids are rethrown.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Logged only for retried failures.
            EventLog.writeError("Error executing EJB method.  Re-executing method getRouteRevisions");
            EventLog.logException(e, this, "getRouteRevisions");
            try {
                // Stores the new bean before the retry.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second and last attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Unpacks, then throws any carried exception.
        if (result != null) {
            realResult = (DRoute[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Returns the bean's semantic property set revisions through PrivilegedAction_51. The method
     * name is spelled exactly as the interface declares it.
     */
    public DSemanticPropertySet[] getSemanticPropertSetRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Captured once for both attempts.
        PrivilegedAction action = new PrivilegedAction_51(id, type, revision, info);

        EJBMethodResult result = null;
        // Holds the unpacked array.
        DSemanticPropertySet[] realResult = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                // A 0050 error is tested for the password phrases.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    // A match is rethrown without retry.
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Server ids outside 0022 and 0050 are rethrown.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Written only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertSetRevisions");
            EventLog.logException(e, this, "getSemanticPropertSetRevisions");
            try {
                // Replaces the bean that PrivilegedAction_51.run reads.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Single retry.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null wrapper gives a null return.
        if (result != null) {
            realResult = (DSemanticPropertySet[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // Returns the array or null.
        return realResult;
    }
    /**
     * Runs getSemanticPropertyRevisions on the current bean. A AlleviaServerException is
     * returned inside the EJBMethodResult rather than thrown, so it passes through callback.run as
     * an ordinary return value. The caller rethrows it after unwrapping.
     */
    class PrivilegedAction_52 implements PrivilegedAction{
        /**
         * Captured once and sent unchanged on both attempts.
         */
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        /**
         * Stores the arguments of getSemanticPropertyRevisions.
         */
        PrivilegedAction_52(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            // Stays null if the bean throws, so the carried wrapper holds null.
            DSemanticProperty[] returnVal=null;
            try {
            	returnVal = bean.getSemanticPropertyRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            // Reached only when the bean returned normally.
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    /**
     * Wraps getShiftRevisions in the same shape as PrivilegedAction_52.
     */
    class PrivilegedAction_53 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_53(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DShift[] returnVal=null;
            try {
            	// Reads the current bean field, which may have been replaced since this action was
            	// built.
            	returnVal = bean.getShiftRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    /**
     * Wraps getSiteRevisions.
     */
    class PrivilegedAction_54 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_54(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DSite[] returnVal=null;
            try {
            	// A server exception from this call is carried back, not thrown.
            	returnVal = bean.getSiteRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    /**
     * Wraps getStationRevisions.
     */
    class PrivilegedAction_55 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_55(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DStation[] returnVal=null;
            try {
            	// Any exception other than a server exception is wrapped and rethrown, and the
            	// outer catch may then retry.
            	returnVal = bean.getStationRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    /**
     * Wraps getStorageUnitClassRevisions.
     */
    class PrivilegedAction_56 implements PrivilegedAction{
        long objectId;
        short revision;
        int mode;
        DReadInfo readInfo;

        PrivilegedAction_56(long objectId,
                                         short revision,
                                         int mode,
                                         DReadInfo readInfo){
            this.objectId=objectId;
            this.revision=revision;
            this.mode=mode;
            this.readInfo=readInfo;
        }

        @Override
        public Object run() {
            DStorageUnitClass[] returnVal=null;
            try {
            	// The bean field is read at run time, so a retry reaches a re-looked-up bean.
            	returnVal = bean.getStorageUnitClassRevisions(objectId, revision, mode, readInfo);
            }catch(AlleviaServerException e){
                // Server exceptions are passed back inside the result
                e.printStackTrace();
                EJBMethodResult methodResult=new EJBMethodResult(returnVal,e);
                return methodResult;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            EJBMethodResult methodResult=new EJBMethodResult(returnVal);
            return methodResult;
           }
    }
    /**
     * Returns the bean's semantic property revisions for objectId, through PrivilegedAction_52.
     */
    @Override
    public DSemanticProperty[] getSemanticPropertyRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        // Throws an unchecked exception before any remote work when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        // The same action object is used for the retry.
        PrivilegedAction_52 action=new PrivilegedAction_52(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        // Holds the unpacked array.
        DSemanticProperty[] returnVal = null;
        try {
        	// A bean-side server exception returns inside the wrapper and is not caught here.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // The message is read only for 0050 errors.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Logged just before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertyRevisions");
            EventLog.logException(e,this,"getSemanticPropertyRevisions");
            try {
                // Replaces the shared bean with a new lookup by the stored name.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // This second run is not retried. Only RemoteException is caught here, and
                    // it is rethrown unchecked. Any other Throwable from this call propagates to
                    // the caller.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // methodResult is null only when the callback returned null. In that case the method
        // returns null.
        if(methodResult!=null){
            // A carried server exception is thrown after the value is read.
            returnVal=(DSemanticProperty[])methodResult.getResult();
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        // Returns the array or null.
        return returnVal;
    }
    /**
     * Returns the bean's shift revisions through PrivilegedAction_53.
     */
    @Override
    public DShift[] getShiftRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        // Fails fast when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        // Built once and reused.
        PrivilegedAction_53 action=new PrivilegedAction_53(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DShift[] returnVal = null;
        try {
        	// First attempt.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // The formatted message of a 0050 error decides whether it is a password failure.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method getShiftRevisions");
            EventLog.logException(e,this,"getShiftRevisions");
            try {
                // The new reference is what PrivilegedAction_53.run calls.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // A null wrapper gives a null return.
        if(methodResult!=null){
            returnVal=(DShift[])methodResult.getResult();
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        // Returns the array or null.
        return returnVal;
    }
    /**
     * Returns the bean's site revisions through PrivilegedAction_54.
     */
    @Override
    public DSite[] getSiteRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        // Throws when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        // Reused unchanged by the retry.
        PrivilegedAction_54 action=new PrivilegedAction_54(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DSite[] returnVal = null;
        try {
        	// First attempt.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Only a 0050 error's message is examined.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method getSiteRevisions");
            EventLog.logException(e,this,"getSiteRevisions");
            try {
                // Stores the fresh bean reference.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // Unpacks, then throws any carried exception.
        if(methodResult!=null){
            returnVal=(DSite[])methodResult.getResult();
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        // Returns the array or null.
        return returnVal;
    }
    /**
     * Returns the bean's station revisions through PrivilegedAction_55.
     */
    @Override
    public DStation[] getStationRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        // Fails fast when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        // Captured once for both attempts.
        PrivilegedAction_55 action=new PrivilegedAction_55(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStation[] returnVal = null;
        try {
        	// First attempt.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // The message is checked only for 0050 errors.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Written only on the retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method getStationRevisions");
            EventLog.logException(e,this,"getStationRevisions");
            try {
                // Replaces the shared bean field.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // A null wrapper gives a null return.
        if(methodResult!=null){
            returnVal=(DStation[])methodResult.getResult();
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        // Returns the array or null.
        return returnVal;
    }
    /**
     * Returns the bean's storage unit class revisions through PrivilegedAction_56.
     */
    @Override
    public DStorageUnitClass[] getStorageUnitClassRevisions(long objectId,
            short revision,
            int mode,
            DReadInfo readInfo)
		 throws AlleviaServerException{
        // Throws when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
    	
        // Reused for the retry.
        PrivilegedAction_56 action=new PrivilegedAction_56(objectId, revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStorageUnitClass[] returnVal = null;
        try {
        	// First attempt.
        	methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Only 0050 messages are searched for the password phrases.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Logged before recovery.
            EventLog.writeError("Error executing EJB method.  Re-executing method getStorageUnitClassRevisions");
            EventLog.logException(e,this,"getStorageUnitClassRevisions");
            try {
                // Stores the new bean before the retry.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // Unpacks, then throws any carried exception.
        if(methodResult!=null){
            returnVal=(DStorageUnitClass[])methodResult.getResult();
            if(methodResult.getServerException()!=null)
                throw methodResult.getServerException();
        }
        
        // Returns the array or null.
        return returnVal;
    }
    /**
     * Returns the bean's storage unit revisions through PrivilegedAction_57, declared later in the
     * class.
     */
    @Override
    public DStorageUnit[] getStorageUnitRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        // Fails fast when logged out.
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        // Built once per call.
        PrivilegedAction_57 action=new PrivilegedAction_57(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStorageUnit[] returnVal = null;
        try {
        // First attempt.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // A 0050 message is tested for the password phrases.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method getStorageUnitRevisions");
            EventLog.logException(e,this,"getStorageUnitRevisions");
            try {
                // Replaces the shared bean reference.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // A null wrapper gives a null return.
        if(methodResult!=null){
        returnVal=(DStorageUnit[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        // Returns the array or null.
        return returnVal;
        }
    /**
     * Returns the bean's storage zone revisions through PrivilegedAction_58.
     */
    @Override
    public DStorageZone[] getStorageZoneRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        // Throws when logged out.
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        // Reused unchanged by the retry.
        PrivilegedAction_58 action=new PrivilegedAction_58(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DStorageZone[] returnVal = null;
        try {
        // First attempt.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Read only for 0050 errors.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method getStorageZoneRevisions");
            EventLog.logException(e,this,"getStorageZoneRevisions");
            try {
                // The new bean is what PrivilegedAction_58.run calls.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // Unpacks, then throws any carried exception.
        if(methodResult!=null){
        returnVal=(DStorageZone[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        // Returns the array or null.
        return returnVal;
        }
    /**
     * Returns the bean's template recipe revisions through PrivilegedAction_59.
     */
    @Override
    public DTemplateRecipe[] getTemplateRecipeRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        // Fails fast when logged out.
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        // Captured once.
        PrivilegedAction_59 action=new PrivilegedAction_59(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DTemplateRecipe[] returnVal = null;
        try {
        // First attempt.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // A 0050 message decides whether it counts as a password failure.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Written only on the retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipeRevisions");
            EventLog.logException(e,this,"getTemplateRecipeRevisions");
            try {
                // Stores the fresh reference.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // A null wrapper gives a null return.
        if(methodResult!=null){
        returnVal=(DTemplateRecipe[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        // Returns the array or null.
        return returnVal;
        }
    /**
     * Returns the bean's test definition revisions through PrivilegedAction_60.
     */
    @Override
    public DTestDefinition[] getTestDefinitionRevisions(long objectId,
        short revision,
        int mode,
        DReadInfo readInfo)
        throws AlleviaServerException{
        // Throws when logged out.
        if (!loggedIn){
        throw new RuntimeException("Not logged in");
        }

        // Reused by the retry.
        PrivilegedAction_60 action=new PrivilegedAction_60(objectId,revision, mode, readInfo);
        EJBMethodResult methodResult=null;
        DTestDefinition[] returnVal = null;
        try {
        // First attempt.
        methodResult=(EJBMethodResult)callback.run(subject,action);
        }catch(Throwable e){
            // Failed password checks are reported to the caller instead of being retried
            if((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Only 0050 messages are searched.
                String message = ((AlleviaServerException)e).getFormattedMessage();
                if(message != null && (message.contains("Password check failed for user")
                    || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            // Server exceptions other than 0022 and 0050 are rethrown; the rest lead to a re-lookup and retry
            if((e instanceof AlleviaServerException)
            &&(!"0022".equals(((AlleviaServerException)e).getMessageId())
            &&(!"0050".equals(((AlleviaServerException)e).getMessageId())))){
            	throw (AlleviaServerException)e;
            }
            // Logged before recovery.
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitionRevisions");
            EventLog.logException(e,this,"getTestDefinitionRevisions");
            try {
                // Replaces the shared bean field.
                bean=(ObjectRevisionRetrieval)initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
                try {
                    // If this retry fails with RemoteException, it is rethrown unchecked.
                    methodResult=(EJBMethodResult)callback.run(subject,action);
                }catch(RemoteException e1){
                    e1.printStackTrace();
                    throw new RuntimeException("Failed retry.", e1);
                }
        }
        // Unpacks, then throws any carried exception.
        if(methodResult!=null){
        returnVal=(DTestDefinition[])methodResult.getResult();
        if(methodResult.getServerException()!=null)
        throw methodResult.getServerException();
        }

        // Returns the array or null.
        return returnVal;
        }
    /**
     * Retrieves user revisions.
     */
    public DUser[] getUserRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Throws an unchecked exception before any remote work when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_64 is reused unchanged if a retry happens.
        PrivilegedAction_64 action = new PrivilegedAction_64(id, revision, count, info);
        // Despite its name, this holds the EJBMethodResult wrapper, not an exception.
        EJBMethodResult e = null;
        try {
            // A bean-side server exception returns inside the wrapper and is not caught here.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The nested if has no braces, so the message test applies only to server exceptions
            // with id 0050.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // A null message skips the phrase test, and the error moves on to the id test.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUserRevisions");
            // Records the failure that is about to be retried.
            EventLog.logException(t, this, "getUserRevisions");
            try {
                // Replaces the bean that PrivilegedAction_64.run reads on the retry.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is exactly one retry. If it throws a RemoteException, that is printed and
                // rethrown unchecked. Any other throwable from the retry propagates to the caller.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Declared after the try so it is filled only from a returned wrapper.
        DUser[] users = null;
        // e is null only when callback.run returned null.
        if (e != null) {
            users = (DUser[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return users;
    }
    /**
     * Retrieves workcenter revisions.
     */
    public DWorkCenter[] getWorkCenterRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_66 passes revision and count on under its own field names, status and
        // index.
        PrivilegedAction_66 action = new PrivilegedAction_66(id, revision, count, info);
        // Holds the wrapper from either attempt.
        EJBMethodResult e = null;
        try {
            // First attempt.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password test applies only to 0050 server exceptions.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // Only a non-null message is searched.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterRevisions");
            // Logged before the re-lookup.
            EventLog.logException(t, this, "getWorkCenterRevisions");
            try {
                // Stores the fresh bean reference.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry against the re-looked-up bean. A RemoteException here
                // is rethrown unchecked.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Filled only from a returned wrapper.
        DWorkCenter[] wcs = null;
        // A null wrapper gives a null return.
        if (e != null) {
            wcs = (DWorkCenter[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return wcs;
    }
    /**
     * Retrieves workcenterclass revisions.
     */
    public DWorkCenterClass[] getWorkCenterClassRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Throws when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Reused unchanged by the retry.
        PrivilegedAction_65 action = new PrivilegedAction_65(id, revision, count, info);
        // Holds the wrapper, not an exception, despite the name.
        EJBMethodResult e = null;
        try {
            // First attempt.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Only 0050 server exceptions get the message check.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // A null message cannot match, so the error goes on to the id test.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterClassRevisions");
            // Logged only when a retry follows.
            EventLog.logException(t, this, "getWorkCenterClassRevisions");
            try {
                // Replaces the shared bean field.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException is rethrown
                // unchecked.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Filled from the wrapper.
        DWorkCenterClass[] wccs = null;
        // A null wrapper gives a null return.
        if (e != null) {
            wccs = (DWorkCenterClass[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return wccs;
    }
    /**
     * Retrieves usergroup revisions.
     */
    public DUserGroup[] getUserGroupRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_63 is reused by the retry.
        PrivilegedAction_63 action = new PrivilegedAction_63(id, revision, count, info);
        // Holds the wrapper from either attempt.
        EJBMethodResult e = null;
        try {
            // First attempt.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The braceless nested if limits the message check to 0050 server exceptions.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // Only a non-null message can match the phrases.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUserGroupRevisions");
            // Logged before recovery.
            EventLog.logException(t, this, "getUserGroupRevisions");
            try {
                // Stores the new reference for the retry.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException is rethrown
                // unchecked.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Filled from the wrapper.
        DUserGroup[] wccs = null;
        // A null wrapper gives a null return.
        if (e != null) {
            wccs = (DUserGroup[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return wccs;
    }
    /**
     * Retrieves UnitOfMeasure revisions.
     */
    public DUnitOfMeasure[] getUnitOfMeasureRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Throws when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Captured once for both attempts.
        PrivilegedAction_62 action = new PrivilegedAction_62(id, revision, count, info);
        // Holds the wrapper, not an exception.
        EJBMethodResult e = null;
        try {
            // First attempt.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Only 0050 server exceptions get the message check.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // A null message skips the phrase test.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasureRevisions");
            // Logged only for retried failures.
            EventLog.logException(t, this, "getUnitOfMeasureRevisions");
            try {
                // Replaces the shared bean field.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException is rethrown
                // unchecked.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Filled from the wrapper.
        DUnitOfMeasure[] uoms = null;
        // A null wrapper gives a null return.
        if (e != null) {
            uoms = (DUnitOfMeasure[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return uoms;
    }
    /**
     * Retrieves UDADefinition revisions.
     */
    public DUDADefinition[] getUDADefinitionRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Reused by the retry.
        PrivilegedAction_61 action = new PrivilegedAction_61(id, revision, count, info);
        // Holds the wrapper from either attempt.
        EJBMethodResult e = null;
        try {
            // First attempt.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The message check applies to 0050 server exceptions only.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // A null message cannot match.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUDADefinitionRevisions");
            // Logged before the re-lookup.
            EventLog.logException(t, this, "getUDADefinitionRevisions");
            try {
                // Stores the fresh bean.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException is rethrown
                // unchecked.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Filled from the wrapper.
        DUDADefinition[] results = null;
        // A null wrapper gives a null return.
        if (e != null) {
            results = (DUDADefinition[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return results;
    }
    /**
     * Retrieves WorkInstruction revisions.
     */
    public DWorkInstruction[] getWorkInstructionRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Throws when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Reused unchanged by the retry.
        PrivilegedAction_67 action = new PrivilegedAction_67(id, revision, count, info);
        // Holds the wrapper, not an exception.
        EJBMethodResult e = null;
        try {
            // First attempt.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // Only 0050 server exceptions get the message check.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // A null message skips the phrase test.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructionRevisions");
            // Logged only when a retry follows.
            EventLog.logException(t, this, "getWorkInstructionRevisions");
            try {
                // Replaces the shared bean field.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException is rethrown
                // unchecked.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Filled from the wrapper.
        DWorkInstruction[] results = null;
        // A null wrapper gives a null return.
        if (e != null) {
            results = (DWorkInstruction[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return results;
    }
    /**
     * Retrieves WorkSchedule revisions.
     */
    public DWorkSchedule[] getWorkScheduleRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Fails fast when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Captured once for both attempts.
        PrivilegedAction_68 action = new PrivilegedAction_68(id, revision, count, info);
        // Holds the wrapper from either attempt.
        EJBMethodResult e = null;
        try {
            // First attempt.
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The braceless nested if limits the message check to 0050 errors.
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    // Only a non-null message can match.
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkScheduleRevisions");
            // Logged before recovery.
            EventLog.logException(t, this, "getWorkScheduleRevisions");
            try {
                // Stores the new reference for the retry.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException is rethrown
                // unchecked.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }
        // Filled from the wrapper.
        DWorkSchedule[] results = null;
        // A null wrapper gives a null return.
        if (e != null) {
            results = (DWorkSchedule[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        // Returns the array or null.
        return results;
    }
    /**
     * Wraps getUserRevisions. Its four fields are fixed when it is built, so both attempts send
     * the same values.
     */
    class PrivilegedAction_64 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        /**
         * Stores the arguments for run.
         */
        PrivilegedAction_64(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A AlleviaServerException from the bean is not thrown here. It is returned inside the
         * EJBMethodResult with a null array, and the outer method rethrows it after the privileged
         * call returns. Any other exception is wrapped in a RuntimeException, which reaches the
         * outer catch and may lead to a retry.
         */
        public Object run() {
            // Stays null if the bean throws.
            DUser[] users = null;
            try {
                users = bean.getUserRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(users, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(users);
        }
    }
    /**
     * Wraps getUserGroupRevisions in the same shape as PrivilegedAction_64.
     */
    class PrivilegedAction_63 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_63(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * Returns a wrapper holding the array or a carried server exception, and throws a
         * RuntimeException for anything else.
         */
        public Object run() {
            DUserGroup[] wccs = null;
            try {
                wccs = bean.getUserGroupRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(wccs, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(wccs);
        }
    }
    /**
     * Wraps getWorkCenterClassRevisions.
     */
    class PrivilegedAction_65 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_65(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * Reads the bean field at run time, so a retry uses the re-looked-up bean.
         */
        public Object run() {
            DWorkCenterClass[] wccs = null;
            try {
                wccs = bean.getWorkCenterClassRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(wccs, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(wccs);
        }
    }
    /**
     * Wraps getUnitOfMeasureRevisions.
     */
    class PrivilegedAction_62 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_62(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A server exception is carried back with a null value.
         */
        public Object run() {
            DUnitOfMeasure[] units = null;
            try {
                units = bean.getUnitOfMeasureRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(units, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(units);
        }
    }
    /**
     * Wraps getUDADefinitionRevisions.
     */
    class PrivilegedAction_61 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_61(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * Exceptions other than server exceptions become a RuntimeException, which the outer
         * method may retry.
         */
        public Object run() {
            DUDADefinition[] results = null;
            try {
                results = bean.getUDADefinitionRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(results);
        }
    }
    /**
     * Wraps getWorkInstructionRevisions.
     */
    class PrivilegedAction_67 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_67(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * Same three outcomes as every other action.
         */
        public Object run() {
            DWorkInstruction[] results = null;
            try {
                results = bean.getWorkInstructionRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(results);
        }
    }
    /**
     * Wraps getWorkScheduleRevisions.
     */
    class PrivilegedAction_68 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_68(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * The bean call alone sits in the try, so only its exceptions are sorted.
         */
        public Object run() {
            DWorkSchedule[] results = null;
            try {
                results = bean.getWorkScheduleRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(results);
        }
    }
	/**
	 * Wraps getWorkCenterRevisions. It is used by the method of that name above.
	 */
	class PrivilegedAction_66 implements PrivilegedAction { 
	    /**
	     * status and index receive the second and third arguments of getWorkCenterRevisions, where
	     * they are called revision and count. They reach the bean in the same positions.
	     */
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_66(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * This returns an EJBMethodResult on success or on a AlleviaServerException. Every other
	     * exception leaves as a RuntimeException, so callers must handle both outcomes.
	     */
	    public Object run() {
			// Stays null when the bean throws.
			DWorkCenter[] result = null;
	        try { 
	        	// AlleviaServerException is caught before the general Exception handler.
	        	// Reversing the two handlers would send server errors down the rethrow path
	        	// instead of returning them.
	        	result = bean.getWorkCenterRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getTestDefinitionRevisions.
	 */
	class PrivilegedAction_60 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_60(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * Returns the array or a carried server exception. Any other exception is thrown as a
	     * RuntimeException.
	     */
	    public Object run() {
			DTestDefinition[] result = null;
	        try { 
	        	result = bean.getTestDefinitionRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getTemplateRecipeRevisions.
	 */
	class PrivilegedAction_59 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_59(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * Reads the current bean field, which may have been replaced by a re-lookup.
	     */
	    public Object run() {
			DTemplateRecipe[] result = null;
	        try { 
	        	result = bean.getTemplateRecipeRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getStorageZoneRevisions.
	 */
	class PrivilegedAction_58 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_58(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * A server exception travels back with a null value.
	     */
	    public Object run() {
			DStorageZone[] result = null;
	        try { 
	        	result = bean.getStorageZoneRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getStorageUnitRevisions.
	 */
	class PrivilegedAction_57 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_57(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * Exceptions other than server exceptions are wrapped and rethrown for the outer catch.
	     */
	    public Object run() {
			DStorageUnit[] result = null;
	        try { 
	        	result = bean.getStorageUnitRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getSemanticPropertSetRevisions, spelled as the interface declares it.
	 */
	class PrivilegedAction_51 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_51(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * Same three outcomes as the other actions.
	     */
	    public Object run() {
			DSemanticPropertySet[] result = null;
	        try { 
	        	result = bean.getSemanticPropertSetRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getRouteRevisions.
	 */
	class PrivilegedAction_50 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_50(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * Reads the bean field at run time.
	     */
	    public Object run() {
			DRoute[] result = null;
	        try { 
	        	result = bean.getRouteRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getRouteOperationRevisions.
	 */
	class PrivilegedAction_49 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_49(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * A server exception is returned, not thrown.
	     */
	    public Object run() {
			DRouteOperation[] result = null;
	        try { 
	        	result = bean.getRouteOperationRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * Wraps getResourceRouteRevisions.
	 */
	class PrivilegedAction_48 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_48(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * Exceptions other than server exceptions become a RuntimeException.
	     */
	    public Object run() {
			DResourceRoute[] result = null;
	        try { 
	        	result = bean.getResourceRouteRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
    /**
     * Wraps getProcessBomRevisions. Its four fields go to the bean in the order received.
     */
    class PrivilegedAction_42 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_42(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Returns the array or a carried server exception, and throws a RuntimeException for
         * anything else.
         */
        public Object run() {
            DProcessBom[] result = null;
            try {
                  result = bean.getProcessBomRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getPortRevisions.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_41(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Reads the bean field when run executes, so a retry reaches the new bean.
         */
        public Object run() {
            DPort[] result = null;
            try {
                  result = bean.getPortRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getPartRevisions.
     */
    class PrivilegedAction_40 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_40(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * A server exception travels back with a null array.
         */
        public Object run() {
            DPart[] result = null;
            try {
                  result = bean.getPartRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getPartClassRevisions.
     */
    class PrivilegedAction_39 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_39(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Exceptions other than server exceptions are wrapped and rethrown.
         */
        public Object run() {
            DPartClass[] result = null;
            try {
                  result = bean.getPartClassRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getNamedFilterRevisions.
     */
    class PrivilegedAction_33 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_33(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Same three outcomes as the other actions.
         */
        public Object run() {
            DNamedFilter[] result = null;
            try {
                  result = bean.getNamedFilterRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getMessagePackRevisions.
     */
    class PrivilegedAction_32 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_32(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Reads the bean field at run time.
         */
        public Object run() {
            DMessagePack[] result = null;
            try {
                  result = bean.getMessagePackRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getMasterRecipeRevisions.
     */
    class PrivilegedAction_31 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_31(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * A server exception is returned inside the wrapper.
         */
        public Object run() {
            DMasterRecipe[] result = null;
            try {
                  result = bean.getMasterRecipeRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getLocationRevisions.
     */
    class PrivilegedAction_30 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_30(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Exceptions other than server exceptions become a RuntimeException.
         */
        public Object run() {
            DLocation[] result = null;
            try {
                  result = bean.getLocationRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getLDTagSetDefinitionRevisions.
     */
    class PrivilegedAction_24 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_24(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Same three outcomes as the other actions.
         */
        public Object run() {
            DLDTagSetDefinition[] result = null;
            try {
                  result = bean.getLDTagSetDefinitionRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getGenericRevisions.
     */
    class PrivilegedAction_23 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_23(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * Reads the current bean field.
         */
        public Object run() {
            DGeneric[] result = null;
            try {
                  result = bean.getGenericRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getFormRevisions.
     */
    class PrivilegedAction_22 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_22(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        /**
         * A server exception travels back with a null value.
         */
        public Object run() {
            DForm[] result = null;
            try {
                  result = bean.getFormRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
     * Wraps getDCSInstanceRevisions. It holds a filter instead of an id.
     */
    class PrivilegedAction_16 implements PrivilegedAction {
        DFilter filter;
        DReadInfo readInfo;

        PrivilegedAction_16(DFilter filter, DReadInfo readInfo) {
            this.filter = filter;
            this.readInfo = readInfo;
        }

        /**
         * The filter is passed by reference, so both attempts send the same filter object.
         */
        @Override
        public Object run() {
            DDCSInstance[] res = null;

            try {
                res = bean.getDCSInstanceRevisions(filter, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
    /**
     * Wraps getDCSDefinitionRevisions.
     */
    class PrivilegedAction_15 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_15(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        /**
         * Returns the array or a carried server exception, and throws a RuntimeException for
         * anything else.
         */
        @Override
        public Object run() {
            DDCSDefinition[] res = null;

            try {
                res = bean.getDCSDefinitionRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
    /**
     * Wraps getConnectionRevisions.
     */
    class PrivilegedAction_14 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_14(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        /**
         * Reads the bean field at run time, so a retry reaches the new bean.
         */
        @Override
        public Object run() {
            DConnection[] res = null;

            try {
                res = bean.getConnectionRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
    /**
     * Wraps getChecklistDefinitionRevisions.
     */
    class PrivilegedAction_13 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_13(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        /**
         * A server exception is carried back with a null array.
         */
        @Override
        public Object run() {
            DChecklistDefinition[] res = null;

            try {
                res = bean.getChecklistDefinitionRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
    /**
     * Wraps getApplicationLogItemRevisions.
     */
    class PrivilegedAction_7 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_7(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        /**
         * Exceptions other than server exceptions are wrapped and rethrown for the outer catch.
         */
        @Override
        public Object run() {
            DApplicationLogItem[] res = null;

            try {
                res = bean.getApplicationLogItemRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
    /**
     * Wraps getAddOnRevisions.
     */
    class PrivilegedAction_6 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_6(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        /**
         * Same three outcomes as every other action.
         */
        @Override
        public Object run() {
            DAddOn[] res = null;

            try {
                res = bean.getAddOnRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
    /**
     * Wraps getATRowRevisions. It is the only action with two ids and a boolean.
     */
    class PrivilegedAction_2 implements PrivilegedAction {
        long tableId;
        long rowId;
        short kind;
        int count;
        /**
         * Receives the flag argument of getATRowRevisions and passes it to the bean as the fifth
         * argument.
         */
        boolean includeDeleted;
        DReadInfo readInfo;

        PrivilegedAction_2(long tableId, long rowId, short kind, int count, boolean includeDeleted,
                DReadInfo readInfo) {
            this.tableId = tableId;
            this.rowId = rowId;
            this.kind = kind;
            this.count = count;
            this.includeDeleted = includeDeleted;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DATRow[] res = null;

            try {
                // The arguments go in the order tableId, rowId, kind, count, the boolean, and
                // readInfo, matching the outer method's parameters.
                res = bean.getATRowRevisions(tableId, rowId, kind, count, includeDeleted, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
}
