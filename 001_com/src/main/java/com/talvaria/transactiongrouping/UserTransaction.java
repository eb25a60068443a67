package com.talvaria.transactiongrouping;

import com.allevia.compatibility.client.Error;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.exceptions.AlleviaException;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Wraps a proxy transaction session. Each call that returns a Response catches every Throwable and
 * reports it as an error in that Response instead of rethrowing.
 */
public class UserTransaction {

    ServerImpl server = null;
    ProxyFactoryAbstract.TransactionSession trxSession;

    /**
     * Constructs a UserTransaction object.
     * <p>
     * This object is just a wrapper around the Allevia proxy version.
     *
     * @param server Be sure to pass the server object to help with the
     *                            localization of exceptions.
     * @throws Throwable
     */
    public UserTransaction(ServerImpl server) throws Throwable {
        this.server = server;

        ProxyFactory proxyFactory = server.getProxyFactory();

        String jndiPrefix = null;
        // Only on JBoss is a JNDI prefix passed; on other servers it stays null.
        if (proxyFactory.isJ2EEServerJBoss()) {
            // On JBoss the app server node name is passed on
            jndiPrefix = proxyFactory.getSystemProxy().getAppServerNodeName();
        }

        this.trxSession = proxyFactory.getUserTransaction(jndiPrefix);
    }

    /**
     * Constructs a UserTransaction object with a specified value for
     * nesting support.
     * <p>
     * This object is just a wrapper around the Allevia proxy version.
     *
     * @param server Be sure to pass the server object to help with the
     *                            localization of exceptions.
     * @param allowNesting Enables or disables transaction nesting.
     * @throws Throwable
     */
    public UserTransaction(ServerImpl server, boolean allowNesting) throws Throwable {
        this(server);
        // Nesting is set only after the session is obtained by the other constructor.
        trxSession.setAllowNesting(allowNesting);
    }


   /**
     * Starts a transaction.
     * <p>
     * Errors are logged and returned in the Response object.
     *
     * @return Response
     */
    public Response begin() {
        Response retResponse = new Response();
        try {
            trxSession.begin();
        } catch (Throwable e) {
            // Allevia exceptions become an Error built from their own message id; any other
            // Throwable is logged with its stack and wrapped as error "0022" with its text as the
            // parameter.
            if (e instanceof AlleviaException) {
                DError dErr = ((AlleviaException) e).getDError();
                Error error = new Error(dErr.getMessageId(), null, this.server);
                retResponse.addError(error);
                EventLog.writeError(error.getLocalizedErrorMessage());
            } else {
                EventLog.logException(e, this, "begin()");
                String params[] = {e.toString()};
                retResponse.addError(new Error("0022", params, this.server));
            }
        }

        return retResponse;
    }


    /**
     * Commits the changes made during the transaction.
     * Errors are logged and returned in the Response object.
     *
     * @return Response
     */
    public Response commit() {
        Response retResponse = new Response();
        try {
            // Commit, rollback, suspend and resume report any failure as error "0022".
            trxSession.commit();
        } catch (Throwable e) {
            EventLog.logException(e, this, "commit()");
            String params[] = {e.toString()};
            retResponse.addError(new Error("0022", params, this.server));
        }
        return retResponse;
    }


    /**
     * Rolls back the changes made since the transaction started.
     * Errors are logged and returned in the Response object.
     *
     * @return Response
     */
    public Response rollback() {
        Response retResponse = new Response();
        try {
            trxSession.rollback();
        } catch (Throwable e) {
            EventLog.logException(e, this, "rollback()");
            String params[] = {e.toString()};
            retResponse.addError(new Error("0022", params, this.server));
        }
        return retResponse;

    }

    /**
     * Suspends the previously opened transactions.
     * @return Response
     */
    public Response suspend() {
        Response retResponse = new Response();
        try {
            trxSession.suspend();
        } catch (Throwable e) {
            EventLog.logException(e, this, "suspend()");
            String params[] = {e.toString()};
            retResponse.addError(new Error("0022", params, this.server));
        }
        return retResponse;
    }

    /**
     * Resumes the previously suspended transactions.
     *
     * @return Response
     */
    public Response resume() {
        Response retResponse = new Response();
        try {
            trxSession.resume();
        } catch (Throwable e) {
            EventLog.logException(e, this, "resume()");
            String params[] = {e.toString()};
            retResponse.addError(new Error("0022", params, this.server));
        }
        return retResponse;

    }


    /**
     * Returns the number of nested transactions
     *
     * @return int
     */
    public int getBeginCount() {
        // Unlike the other methods, this one does not catch exceptions, so any failure from the
        // session reaches the caller.
        return this.trxSession.getBeginCount();

    }

    /**
     * Gets the status of the transaction associated with the thread.
     *
     * @throws java.lang.Exception
     * @return the transaction status, or 6 (no transaction) if it
     *         could not be determined
     */
    public int getStatus() throws Exception {
        try {
            // Any failure is logged and treated as status 6 rather than thrown, so callers cannot
            // tell a failed query from a real status 6.
            return this.trxSession.getStatus();
        } catch (Throwable e) {
            EventLog.logException(e, this, "getStatus()");
        }

        // 6 = no transaction
        return 6;
    }

    /**
     * Marks the transaction so that its only possible outcome is a rollback.
     * Errors are logged only.
     * @throws java.lang.Exception
     */
    public void setRollbackOnly() throws Exception {
        try {
            // Failures are only logged, so a caller cannot tell whether the mark was applied.
            this.trxSession.setRollbackOnly();
        } catch (Throwable e) {
            EventLog.logException(e, this, "setRollbackOnly()");
        }
    }

    /**
     * Sets the transaction timeout period. Errors are logged only.
     *
     * @param in The timeout period in seconds.
     * @throws Exception
     */
    public void setTransactionTimeout(int in) throws Exception {
        try {
            // A failure is only logged; the previous timeout stays in effect.
            this.trxSession.setTransactionTimeout(in);

        } catch (Throwable e) {
            EventLog.logException(e, this, "setTransactionTimeout(int seconds)");
        }

    }

}
