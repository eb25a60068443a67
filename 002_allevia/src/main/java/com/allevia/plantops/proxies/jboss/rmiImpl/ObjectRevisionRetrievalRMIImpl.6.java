package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for ObjectRevisionRetrieval. Each public method runs its bean call as a
 * PrivilegedAction under the stored subject. If the failure qualifies, it looks the bean up again
 * and retries once.
 */
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval {
    /**
     * Captures the call arguments so the same action can run again after a re-lookup. It reads the
     * outer bean field when run() is called, not when the action is built, so a retry uses the
     * newly looked-up bean.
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

        public Object run() {
            // Stays null if the bean call throws, so the error result carries no partial data.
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
     * work unless loggedIn is set. It may return null: when the retry ends in a RemoteException,
     * result stays null and no exception reaches the caller.
     */
    public DProductionLine[] getProductionLineRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // A single action instance is built and reused for both attempts, so both attempts send
        // identical arguments.
        PrivilegedAction action = new PrivilegedAction_43(id, type, revision, info);

        EJBMethodResult result = null;
        DProductionLine[] realResult = null;
        try {
            // First attempt. Any Throwable from here goes through the retry filter below.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            // Only some AlleviaServerExceptions are retried. Exceptions of any other type always
            // fall through to the re-lookup and retry.
            if(e instanceof AlleviaServerException){
                // For message id 0050, a formatted message containing either password-failure
                // phrase is rethrown at once. A retry with the same subject would only fail the
                // same way. A null formatted message skips this check and the exception can still
                // be retried.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Any message id other than 0022 or 0050 is rethrown unchanged. Only those two
                // ids, and 0050 without the password phrases, reach the retry.
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            // Logs both a fixed line and the full exception before retrying, so the first failure
            // is recorded even when the retry succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method getProductionLineRevisions");
            EventLog.logException(e, this, "getProductionLineRevisions");
            try {
                // Replaces the shared bean field. This affects every later call through this
                // proxy, not just this retry, and the action reads the new reference.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // A failed lookup ends the call here with an unchecked exception. No second
                // attempt is made.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Second and last attempt. Only RemoteException is caught here; any other
                // Throwable from the retry propagates to the caller.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // A RemoteException on the retry is only printed, so result keeps its earlier
                // value, which is null. The method then returns null.
                e1.printStackTrace();
            }
        }
        // The result is unwrapped before the server exception is checked. When an exception is
        // present it is thrown, and the unwrapped array is dropped.
        if (result != null) {
            realResult = (DProductionLine[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for production queue revisions. Password-failure
     * 0050 errors and ids other than 0022/0050 are rethrown. Everything else gets one re-lookup
     * and retry, and null is returned if the retry hits a RemoteException.
     */
    public DProductionQueue[] getProductionQueueRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The captured arguments are reused unchanged for the retry.
        PrivilegedAction action = new PrivilegedAction_44(id, type, revision, info);

        EJBMethodResult result = null;
        DProductionQueue[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueueRevisions");
            EventLog.logException(e, this, "getProductionQueueRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // A null result happens only when the retry failed with a RemoteException. Null is then
        // returned.
        if (result != null) {
            realResult = (DProductionQueue[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for report data definition revisions, with one
     * re-lookup and retry on qualifying failures.
     */
    public DReportDataDefinition[] getReportDataDefinitionRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The captured arguments are reused unchanged for the retry.
        PrivilegedAction action = new PrivilegedAction_45(id, type, revision, info);

        EJBMethodResult result = null;
        DReportDataDefinition[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinitionRevisions");
            EventLog.logException(e, this, "getReportDataDefinitionRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // The server exception inside the result takes precedence over the array it carries.
        if (result != null) {
            realResult = (DReportDataDefinition[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for report design revisions, with one re-lookup and
     * retry on qualifying failures.
     */
    public DReportDesign[] getReportDesignRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The captured arguments are reused unchanged for the retry.
        PrivilegedAction action = new PrivilegedAction_46(id, type, revision, info);

        EJBMethodResult result = null;
        DReportDesign[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesignRevisions");
            EventLog.logException(e, this, "getReportDesignRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // The server exception inside the result takes precedence over the array it carries.
        if (result != null) {
            realResult = (DReportDesign[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for resource condition revisions, with one re-lookup
     * and retry on qualifying failures.
     */
    public DResourceCondition[] getResourceConditionRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The captured arguments are reused unchanged for the retry.
        PrivilegedAction action = new PrivilegedAction_47(id, type, revision, info);

        EJBMethodResult result = null;
        DResourceCondition[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditionRevisions");
            EventLog.logException(e, this, "getResourceConditionRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // The server exception inside the result takes precedence over the array it carries.
        if (result != null) {
            realResult = (DResourceCondition[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for resource route revisions, with one re-lookup and
     * retry on qualifying failures.
     */
    public DResourceRoute[] getResourceRouteRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        PrivilegedAction action = new PrivilegedAction_48(id, type, revision, info);

        EJBMethodResult result = null;
        DResourceRoute[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getResourceRouteRevisions");
            EventLog.logException(e, this, "getResourceRouteRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // The server exception inside the result takes precedence over the array it carries.
        if (result != null) {
            realResult = (DResourceRoute[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for route operation revisions, with one re-lookup
     * and retry on qualifying failures.
     */
    public DRouteOperation[] getRouteOperationRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        PrivilegedAction action = new PrivilegedAction_49(id, type, revision, info);

        EJBMethodResult result = null;
        DRouteOperation[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getRouteOperationRevisions");
            EventLog.logException(e, this, "getRouteOperationRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // The server exception inside the result takes precedence over the array it carries.
        if (result != null) {
            realResult = (DRouteOperation[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for route revisions, with one re-lookup and retry on
     * qualifying failures.
     */
    public DRoute[] getRouteRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        PrivilegedAction action = new PrivilegedAction_50(id, type, revision, info);

        EJBMethodResult result = null;
        DRoute[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getRouteRevisions");
            EventLog.logException(e, this, "getRouteRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // The server exception inside the result takes precedence over the array it carries.
        if (result != null) {
            realResult = (DRoute[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

    /**
     * Same flow as getProductionLineRevisions for semantic property set revisions, with one
     * re-lookup and retry on qualifying failures. The method name is spelled as it stands here and
     * matches the interface.
     */
    public DSemanticPropertySet[] getSemanticPropertSetRevisions(final long id, final short type, final int revision, final DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        PrivilegedAction action = new PrivilegedAction_51(id, type, revision, info);

        EJBMethodResult result = null;
        DSemanticPropertySet[] realResult = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {

            if(e instanceof AlleviaServerException){
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String tmp = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmp != null && (tmp.contains("Password check failed for user") || tmp.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if (! ("0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) ) {
                    throw (AlleviaServerException) e;
                }
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertSetRevisions");
            EventLog.logException(e, this, "getSemanticPropertSetRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // The server exception inside the result takes precedence over the array it carries.
        if (result != null) {
            realResult = (DSemanticPropertySet[]) result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return realResult;
    }

	/**
	 * Remote bean used by every action. It is reassigned on each retry path, so calls running on
	 * different threads share and replace it.
	 */
	private ObjectRevisionRetrieval bean;

	/**
	 * Identity passed to callback.run on both attempts of every call.
	 */
	private Subject subject;
    /**
     * JNDI name used for the re-lookup after a qualifying failure.
     */
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Starts false. Every public method throws "Not logged in" until it is set.
     */
    private boolean loggedIn = false;
    /**
     * Runs each action for the stored subject. The first attempt catches every Throwable it
     * throws, while the retry catches only RemoteException.
     */
    private ProxyFactoryCallback callback;


}
