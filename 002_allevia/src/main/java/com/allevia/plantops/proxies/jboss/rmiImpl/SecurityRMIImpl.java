/*
 * Client-side proxy for the Security service. Each public method packs its arguments into a
 * PrivilegedAction inner class, hands that action and the stored subject to the
 * ProxyFactoryCallback, and unpacks the EJBMethodResult that comes back. The action's run calls
 * the remote bean that the constructor looked up through JNDI. An AlleviaServerException from the
 * bean travels back inside the result and the outer method rethrows it; any other exception is
 * wrapped in a RuntimeException. If the callback itself throws, the method sorts the failure and
 * may look the bean up again and run the same action once more. The loggedIn flag, set by the
 * constructor and cleared by _logout, gates every call.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCrew;
import com.allevia.plantops.common.dataobjects.DCrewUser;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.Security;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;

/**
 * Implements Security by forwarding, so callers can use it wherever a Security is expected. Each
 * public service method follows the same fixed sequence: gate check, build the action, first run,
 * optional re-lookup and one retry, then unpack. A change to that sequence has to be made in every
 * method to keep their behaviour the same.
 */
public class SecurityRMIImpl
    implements IServiceRMIImpl, Security
{
    /**
     * Remote reference used by every inner action's run, which reads this outer field at the
     * moment it runs. A re-lookup that replaces it therefore also changes what the retried action
     * calls. _logout sets it to null, and the loggedIn gate keeps actions from running after that.
     */
    private Security bean;
    /**
     * Passed unchanged as the first argument of each callback.run call, so the callback decides
     * what identity the action runs under. _logout resets it to null.
     */
    private javax.security.auth.Subject subject;
    /**
     * Built once in the constructor and kept so that every retry path can repeat exactly the same
     * JNDI lookup without rebuilding the name.
     */
    private String ejbLookupString;
    private javax.naming.InitialContext initialContext;
    /**
     * Gate for every public service method: while false, each of them throws a RuntimeException
     * before any action is built or any remote call is made.
     */
    private boolean loggedIn = false;
    /**
     * Runs each PrivilegedAction for the stored subject, and its return value is cast to
     * EJBMethodResult. Its exceptions are what trigger the sort-and-retry logic in each method.
     */
    private ProxyFactoryCallback callback;


    /**
     * Looks up the remote bean at once, so a failed lookup escapes as an exception from the
     * constructor and no proxy is created. The targetInstance argument is not read here.
     */
    public SecurityRMIImpl(InitialContext initialContext, String targetInstance,
            ProxyFactoryCallback callback) throws Exception
    {
        this.initialContext = initialContext;

        //lookup ejb
        this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "SecurityBean!"+Security.class.getName();
        // The name is the shared JNDI prefix, then "SecurityBean!", then the fully qualified name
        // of the Security interface. The same string is used again for each re-lookup on retry.
        this.bean = (Security) this.initialContext.lookup(ejbLookupString);
        this.callback = callback;
        
        // Set only after the lookup has succeeded, so a constructed proxy is immediately usable
        // without any further login step.
        loggedIn=true;

    }

    public void _login(javax.security.auth.Subject subject) throws Exception
    {

    }

    /**
     * Drops the bean reference and the subject and closes the gate. Any later service call throws
     * "Not logged in" rather than reaching the null bean. Nothing shown here sets loggedIn back to
     * true except the constructor.
     */
    public void _logout() throws Exception
    {
        this.subject = null;
        this.bean = null;
        this.loggedIn = false;

    }


    /**
     * Authenticates a performer's e-signature for the record identified by id and returns the
     * ticket the bean produces. This method carries the reference comments for the run, sort,
     * retry and unpack sequence that the other service methods repeat with their own action class.
     */
    public com.allevia.plantops.common.dataobjects.DUserTicket authPerformerEsignature( long id, java.lang.String userName, java.lang.String password, java.lang.String esignature, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // A RuntimeException rather than an AlleviaServerException, so callers that catch only the
        // declared exception will not catch this one.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The one action object serves both the first attempt and the retry, so both send
        // identical argument values.
        AuthPerformerEsignatureAction action = new AuthPerformerEsignatureAction( id, userName, password, esignature, timestamp, reason, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        // The action returns server-side AlleviaServerExceptions inside the EJBMethodResult and
        // wraps any other exception in a RuntimeException. So this catch mainly sees failures that
        // escape the callback or the action, not ordinary server errors.
        try
        {
            // First attempt. A normal return gives an EJBMethodResult holding either the bean's
            // result or the server exception it raised.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Sorting rule for a AlleviaServerException: message id 0050 with password-failure
            // text is rethrown, and any id other than 0022 or 0050 is rethrown. Only 0022, and
            // 0050 without that text, fall through to the retry.
            if (exception instanceof AlleviaServerException)
            {
                // The text check is a substring match on the formatted message and is guarded
                // against a null message. For example, id 0050 with message "Password check failed
                // for user x" is rethrown at once, while id 0050 with any other text goes on to
                // the next test.
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                // Read as a table: an exception with id 0022 skips both throws and goes to retry.
                // Id 0050 that survived the text check also goes to retry. Any other id, for
                // example 0099, fails both inequality tests and is rethrown unchanged. A throwable
                // that is not an AlleviaServerException skips this whole block and always retries.
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Every retry is logged with the method name before anything else is tried, so
            // repeated reconnects show up in the event log even when the retry succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method authPerformerEsignature");
            EventLog.logException(exception, this, "authPerformerEsignature");
            // new bean: lookup
            try
            {
                // Replaces the shared bean field. Because the action reads the outer field inside
                // run, the retry below uses this fresh reference without rebuilding the action.
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                // If the name cannot be resolved again, the method gives up without a second
                // attempt, and the original failure survives only in the log written above.
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // Second and last attempt. There is no loop, so at most two calls reach the
                // callback per invocation, and this result is not passed through the sort rule
                // again.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                // Only RemoteException is wrapped here. Anything else the retry throws leaves the
                // method as it is, including an AlleviaServerException with id 0022.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        // A null return from the callback leaves result null, so this method then returns a null
        // ticket.
        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // A server exception recorded by the action is rethrown here, which takes priority
            // over any result value that was stored alongside it.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        // The cast trusts that the action stored a DUserTicket. A different type would fail here
        // with ClassCastException.
        return (com.allevia.plantops.common.dataobjects.DUserTicket) result;
    }

    /**
     * Authenticates a verifier's e-signature for the record identified by id. Unlike
     * authPerformerEsignature, trxInfo comes before timestamp and reason, and the action's
     * constructor keeps that order.
     */
    public com.allevia.plantops.common.dataobjects.DUserTicket authVerifierEsignature( long id, java.lang.String userName, java.lang.String password, java.lang.String esignature, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The argument order must match AuthVerifierEsignatureAction's constructor. userName,
        // password, esignature and reason are all Strings, so a swap would still compile.
        AuthVerifierEsignatureAction action = new AuthVerifierEsignatureAction( id, userName, password, esignature, trxInfo, timestamp, reason);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The run, sort, retry and unpack steps below behave as described for
            // authPerformerEsignature.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as in authPerformerEsignature. A password-check failure under id 0050
            // is never retried, because repeating the same credentials could only fail the same
            // way.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method authVerifierEsignature");
            EventLog.logException(exception, this, "authVerifierEsignature");
            // new bean: lookup
            try
            {
                // The new reference is seen by this method's action because its run reads the
                // outer bean field.
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // Same single retry. A NamingException above has already ended the call before
                // this line is reached.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        return (com.allevia.plantops.common.dataobjects.DUserTicket) result;
    }

    /**
     * Checks an application user's name and password and returns the ticket the bean issues for
     * them.
     */
    public com.allevia.plantops.common.dataobjects.DUserTicket authenticateAppUser( java.lang.String userName, java.lang.String password, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        AuthenticateAppUserAction action = new AuthenticateAppUserAction( userName, password, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // First attempt through the callback. The action reports server errors through the
            // result rather than by throwing.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // An id 0050 error carrying password-failure text is rethrown on the first failure, so
            // a wrong password reaches the caller after one remote call.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // The message names this method, which is how log entries from the different retry
            // paths can be told apart.
            EventLog.writeError("Error executing EJB method.  Re-executing method authenticateAppUser");
            EventLog.logException(exception, this, "authenticateAppUser");
            // new bean: lookup
            try
            {
                // The re-lookup uses the stored lookup string, so it resolves the same binding
                // that the constructor resolved.
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // The retry reuses the same action, so the same credentials are sent again.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            // A stored server exception takes priority over any returned ticket.
            result = ejbResult.getResult();
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        return (com.allevia.plantops.common.dataobjects.DUserTicket) result;
    }

    /**
     * Same flow as authenticateAppUser; the only difference on this side is which bean method the
     * action calls.
     */
    public com.allevia.plantops.common.dataobjects.DUserTicket authenticateAppUserAndCreateLogEntry( java.lang.String userName, java.lang.String password, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        AuthenticateAppUserAndCreateLogEntryAction action = new AuthenticateAppUserAndCreateLogEntryAction( userName, password, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first run goes through the callback with the current subject.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same rethrow-or-retry rule as above. Ids other than 0022 and 0050 reach the caller
            // on the first failure.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }            
            
            // The failure is logged before the re-lookup, so it is recorded even when the
            // re-lookup then fails.
            EventLog.writeError("Error executing EJB method.  Re-executing method authenticateAppUserAndCreateLogEntry");
            EventLog.logException(exception, this, "authenticateAppUserAndCreateLogEntry");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // The retry runs the same action, so the bean method is invoked a second time with
                // the same credentials and info.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // The bean's own failure is rethrown here as the declared exception type.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        return (com.allevia.plantops.common.dataobjects.DUserTicket) result;
    }

    /**
     * Checks the logged-on user's name, password and e-signature together and returns the
     * resulting ticket.
     */
    public com.allevia.plantops.common.dataobjects.DUserTicket authenticateLoggedOnUserSignature( java.lang.String userName, java.lang.String password, java.lang.String esignature, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Three of the captured arguments are Strings, so their order must match
        // AuthenticateLoggedOnUserSignatureAction's constructor exactly.
        AuthenticateLoggedOnUserSignatureAction action = new AuthenticateLoggedOnUserSignatureAction( userName, password, esignature, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            if (exception instanceof AlleviaServerException)
            {
                // A null formatted message skips the text test and is then treated like any other
                // id 0050 error, which is retried.
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Logs a retry for this method before any re-lookup is attempted.
            EventLog.writeError("Error executing EJB method.  Re-executing method authenticateLoggedOnUserSignature");
            EventLog.logException(exception, this, "authenticateLoggedOnUserSignature");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // The single retry. After a successful re-lookup, only a RemoteException from this
                // line is wrapped as "Failed retry."
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // A server exception stored by the action is thrown here instead of the result being
            // returned.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        return (com.allevia.plantops.common.dataobjects.DUserTicket) result;
    }

    /**
     * Like authenticateLoggedOnUserSignature, but also passes a timestamp and a reason through to
     * the bean.
     */
    public com.allevia.plantops.common.dataobjects.DUserTicket authenticateLoggedOnUserSignatureWithTime( java.lang.String userName, java.lang.String password, java.lang.String esignature, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Six arguments are captured, and userName, password, esignature and reason are all
        // Strings. Positions must line up with the action's constructor.
        AuthenticateLoggedOnUserSignatureWithTimeAction action = new AuthenticateLoggedOnUserSignatureWithTimeAction( userName, password, esignature, timestamp, reason, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt runs through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as in authPerformerEsignature: only id 0022 and id 0050 without
            // password text are retried.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Records both the retry notice and the original failure before a new lookup is made.
            EventLog.writeError("Error executing EJB method.  Re-executing method authenticateLoggedOnUserSignatureWithTime");
            EventLog.logException(exception, this, "authenticateLoggedOnUserSignatureWithTime");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // A second failure here does not loop. Apart from a RemoteException, it propagates
                // as is.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        // The cast on a null result is allowed and returns null.
        return (com.allevia.plantops.common.dataobjects.DUserTicket) result;
    }

    /**
     * Reads the user the bean treats as current, passing the read options through unchanged.
     */
    public com.allevia.plantops.common.dataobjects.DUser getCurrentUser( com.allevia.plantops.common.dataobjects.DReadInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        GetCurrentUserAction action = new GetCurrentUserAction( info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first run of the read goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // This sorting also applies to a read with no password argument: any id 0050 error
            // whose text does not name a password check is retried.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getCurrentUser");
            EventLog.logException(exception, this, "getCurrentUser");
            // new bean: lookup
            try
            {
                // The re-lookup replaces the shared bean reference for this and all later calls,
                // not just for this read.
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // The retry reuses the same GetCurrentUserAction instance.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        // Returns a DUser rather than a ticket. A null result stays null through the cast.
        return (com.allevia.plantops.common.dataobjects.DUser) result;
    }

    /**
     * Forwards a login call to the bean. This is separate from the loggedIn flag, which this
     * method only checks and never changes.
     */
    public void login()
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        LoginAction action = new LoginAction();
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as the other service methods. A password-failure 0050 error is rethrown
            // even here, where login takes no credentials.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // The retry for login is logged like every other method's retry.
            EventLog.writeError("Error executing EJB method.  Re-executing method login");
            EventLog.logException(exception, this, "login");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // Runs LoginAction once more against whatever bean the re-lookup returned.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        // In this void method the result value is not used; the unpack step only serves to rethrow
        // a stored server exception.
        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

    }

    /**
     * Forwards a logout call to the bean. It does not clear the bean, the subject or the flag;
     * _logout does that on the proxy side.
     */
    public void logout()
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        LogoutAction action = new LogoutAction();
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as the other service methods. Retried ids are 0022, and 0050 without
            // password-failure text.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // The log entry names logout as the method being run again.
            EventLog.writeError("Error executing EJB method.  Re-executing method logout");
            EventLog.logException(exception, this, "logout");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // If the first logout reached the bean before the callback failed, this retry asks
                // the bean to log out a second time.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // Rethrows whatever the bean raised during logout.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

    }

    /**
     * Asks the bean to remove the group with the given id. The timestamp and reason go through
     * unchanged, and nothing is returned.
     */
    public void removeGroup( long id, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        RemoveGroupAction action = new RemoveGroupAction( id, timestamp, reason, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as the other service methods. Ids other than 0022 and 0050 go straight
            // back to the caller.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Logged before the new lookup so that the failure is recorded even if the lookup
            // fails.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeGroup");
            EventLog.logException(exception, this, "removeGroup");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // A retried removal repeats the same id, timestamp and reason.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // Surfaces a server-side refusal to remove the group.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

    }

    /**
     * Asks the bean to remove the user with the given id. It follows the same pattern as
     * removeGroup and returns nothing.
     */
    public void removeUser( long id, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        RemoveUserAction action = new RemoveUserAction( id, timestamp, reason, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // The same sort applies here: a retry happens only for 0022, for 0050 without password
            // text, or for any throwable that is not an AlleviaServerException.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Logs the retry for removeUser.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeUser");
            EventLog.logException(exception, this, "removeUser");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // One more run of RemoveUserAction after the re-lookup.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // Rethrows the server exception the action stored, if there is one.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

    }

    /**
     * Saves a crew built from the given crew users and returns the DCrew the bean produces.
     */
    public com.allevia.plantops.common.dataobjects.DCrew saveCrew( com.allevia.plantops.common.dataobjects.DCrewUser[] users, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The action keeps the caller's array reference itself, so changes the caller makes to the
        // array before the call runs would be seen by it.
        SaveCrewAction action = new SaveCrewAction( users, timestamp, reason, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as the other service methods.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Logs the retry for saveCrew together with the original failure.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveCrew");
            EventLog.logException(exception, this, "saveCrew");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // The retry sends the same array reference that the first attempt used.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        // Returns the DCrew from the result, or null when the callback returned nothing.
        return (com.allevia.plantops.common.dataobjects.DCrew) result;
    }

    /**
     * Saves a user group and returns the long id value the bean returns. The action boxes it into
     * a Long so that it fits the result's Object slot.
     */
    public long saveGroup( com.allevia.plantops.common.dataobjects.DUserGroup group, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        SaveGroupAction action = new SaveGroupAction( group, timestamp, reason, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as the other service methods.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Logs the retry for saveGroup.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveGroup");
            EventLog.logException(exception, this, "saveGroup");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // After a re-lookup, runs SaveGroupAction one more time with the same group.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // A stored server exception is thrown before the unboxing below can run.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        // Unboxes the Long into the primitive return type. A null ejbResult or a null stored
        // result would raise NullPointerException here instead of returning a value.
        return (java.lang.Long) result;
    }

    /**
     * Saves a user and returns the long value from the bean, using the same boxing round trip as
     * saveGroup.
     */
    public long saveUser( com.allevia.plantops.common.dataobjects.DUser user, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reason, com.allevia.plantops.common.dataobjects.DTrxInfo info )
        throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        SaveUserAction action = new SaveUserAction( user, timestamp, reason, info);
        EJBMethodResult ejbResult=null;

        Object result =  null;
        try
        {
            // The first attempt goes through the callback.
            ejbResult = (EJBMethodResult) this.callback.run(this.subject, action);
        }
        catch(Throwable exception)
        {

            // Same sorting as the other service methods; password-check failures under 0050 are
            // not retried.
            if (exception instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException)exception).getMessageId()))
                {
                    String msg = ((AlleviaServerException)exception).getFormattedMessage();
                    if (null!=msg && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }
                if (!("0022".equals(((AlleviaServerException)exception).getMessageId())))
                {
                    if (!("0050".equals(((AlleviaServerException)exception).getMessageId())))
                    {
                        throw (AlleviaServerException)exception;
                    }
                }

            }
            
            // Logs the retry for saveUser.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveUser");
            EventLog.logException(exception, this, "saveUser");
            // new bean: lookup
            try
            {
                this.bean = (Security) this.initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e)
            {
                throw new RuntimeException("Failed re-lookup.",e);
            }
            try
            {
                // Runs SaveUserAction again against the newly looked-up bean.
                ejbResult= (EJBMethodResult) this.callback.run(this.subject, action);
            }
            catch (java.rmi.RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }

        if (null!= ejbResult)
        {
            result = ejbResult.getResult();
            // Rethrows the server exception before any unboxing takes place.
            if (null!=ejbResult.getServerException())
                throw ejbResult.getServerException();
        }

        // The same null-unboxing case as saveGroup applies if there is no result.
        return (java.lang.Long) result;
    }



    /**
     * Holds saveUser's arguments until the callback runs it. As an inner class, its run reaches
     * the outer bean field. This is the shape every action class here follows.
     */
    class SaveUserAction implements PrivilegedAction
    {
        DUser user;
        DTimestamp timestamp;
        String reason;
        DTrxInfo info;

        SaveUserAction(DUser user, DTimestamp timestamp, String reason, DTrxInfo info)
        {
            this.user=user;
            this.timestamp=timestamp;
            this.reason=reason;
            this.info=info;
        }

        /**
         * Returns an EJBMethodResult instead of throwing for server errors, because run of a
         * PrivilegedAction cannot throw checked exceptions.
         */
        public Object run()
        {
            Long result = null;
            try
            {
                // Boxes the primitive id so it can travel inside the EJBMethodResult.
                result = new Long (bean.saveUser(user, timestamp, reason, info));
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                // The result is still null here because the call threw before the assignment, so
                // the outer method sees only the exception.
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Keeps the original message and cause, and the exception reaches the outer
                // method's catch through the callback.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures saveGroup's arguments and calls the bean's saveGroup when run.
     */
    class SaveGroupAction implements PrivilegedAction
    {
        DUserGroup group;
        DTimestamp timestamp;
        String reason;
        DTrxInfo info;

        SaveGroupAction(DUserGroup group, DTimestamp timestamp, String reason, DTrxInfo info)
        {
            this.group=group;
            this.timestamp=timestamp;
            this.reason=reason;
            this.info=info;
        }

        public Object run()
        {
            Long result = null;
            try
            {
                // The returned id is boxed into a Long so that the outer method can unbox it.
                result = new Long (bean.saveGroup(group, timestamp, reason, info));
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                // Hands the server error back as data with a null result, so the outer saveGroup
                // rethrows it before unboxing.
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures saveCrew's arguments. The users array is held by reference, not copied.
     */
    class SaveCrewAction implements PrivilegedAction
    {
        DCrewUser[] users;
        DTimestamp timestamp;
        String reason;
        DTrxInfo info;

        SaveCrewAction(DCrewUser[] users, DTimestamp timestamp, String reason, DTrxInfo info)
        {
            this.users=users;
            this.timestamp=timestamp;
            this.reason=reason;
            this.info=info;
        }

        public Object run()
        {
            DCrew result = null;
            try
            {
                // The DCrew is stored directly as the result, with no conversion needed.
                result = bean.saveCrew(users, timestamp, reason, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures removeUser's arguments for a call that returns nothing.
     */
    class RemoveUserAction implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String reason;
        DTrxInfo info;

        RemoveUserAction(long id, DTimestamp timestamp, String reason, DTrxInfo info)
        {
            this.id=id;
            this.timestamp=timestamp;
            this.reason=reason;
            this.info=info;
        }

        public Object run()
        {
            // Stays null in every case, because the bean call returns no value; the result only
            // matters for its exception.
            Object result = null;
            try
            {
                bean.removeUser(id, timestamp, reason, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures removeGroup's arguments; it has the same shape as RemoveUserAction.
     */
    class RemoveGroupAction implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String reason;
        DTrxInfo info;

        RemoveGroupAction(long id, DTimestamp timestamp, String reason, DTrxInfo info)
        {
            this.id=id;
            this.timestamp=timestamp;
            this.reason=reason;
            this.info=info;
        }

        public Object run()
        {
            Object result = null;
            try
            {
                // There is no value to keep, so only the exception path matters to the caller.
                bean.removeGroup(id, timestamp, reason, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Has no fields, because logout takes no arguments.
     */
    class LogoutAction implements PrivilegedAction
    {
        public Object run()
        {
            Object result = null;
            try
            {
                // Uses the outer bean as it is at run time, which on retry is the freshly
                // looked-up reference.
                bean.logout();
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }


    /**
     * Has no fields, because login takes no arguments.
     */
    class LoginAction implements PrivilegedAction
    {
        public Object run()
        {
            Object result = null;
            try
            {
                // The bean's login may raise an AlleviaServerException; it is returned as data,
                // like in the other actions.
                bean.login();
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures the read options for getCurrentUser.
     */
    class GetCurrentUserAction implements PrivilegedAction
    {
        DReadInfo info;

        GetCurrentUserAction(DReadInfo info)
        {
            this.info=info;
        }

        public Object run()
        {
            DUser result = null;
            try
            {
                // The DUser is stored as it is, and the outer method casts it back.
                result = bean.getCurrentUser(info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures the six arguments of authenticateLoggedOnUserSignatureWithTime in the order the
     * bean method expects them.
     */
    class AuthenticateLoggedOnUserSignatureWithTimeAction implements PrivilegedAction
    {
        String userName;
        String password;
        String esignature;
        DTimestamp timestamp;
        String reason;
        DTrxInfo info;

        AuthenticateLoggedOnUserSignatureWithTimeAction(String userName, String password, String esignature, DTimestamp timestamp, String reason, DTrxInfo info)
        {
            this.userName=userName;
            this.password=password;
            this.esignature=esignature;
            this.timestamp=timestamp;
            this.reason=reason;
            this.info=info;
        }

        public Object run()
        {
            DUserTicket result = null;
            try
            {
                // The argument order here must match the bean's method. Several adjacent
                // parameters are Strings, so a misordering would still compile.
                result = bean.authenticateLoggedOnUserSignatureWithTime(userName, password, esignature, timestamp, reason, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures the four arguments of authenticateLoggedOnUserSignature.
     */
    class AuthenticateLoggedOnUserSignatureAction implements PrivilegedAction
    {
        String userName;
        String password;
        String esignature;
        DTrxInfo info;

        AuthenticateLoggedOnUserSignatureAction(String userName, String password, String esignature, DTrxInfo info)
        {
            this.userName=userName;
            this.password=password;
            this.esignature=esignature;
            this.info=info;
        }

        public Object run()
        {
            DUserTicket result = null;
            try
            {
                // The ticket or the error is returned to the outer method through the
                // EJBMethodResult.
                result = bean.authenticateLoggedOnUserSignature(userName, password, esignature, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures the credentials and info for authenticateAppUserAndCreateLogEntry.
     */
    class AuthenticateAppUserAndCreateLogEntryAction implements PrivilegedAction
    {
        String userName;
        String password;
        DTrxInfo info;

        AuthenticateAppUserAndCreateLogEntryAction(String userName, String password, DTrxInfo info)
        {
            this.userName=userName;
            this.password=password;
            this.info=info;
        }

        public Object run()
        {
            DUserTicket result = null;
            try
            {
                // Runs once per attempt, so a retry calls this bean method a second time.
                result = bean.authenticateAppUserAndCreateLogEntry(userName, password, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures the credentials and info for authenticateAppUser.
     */
    class AuthenticateAppUserAction implements PrivilegedAction
    {
        String userName;
        String password;
        DTrxInfo info;

        AuthenticateAppUserAction(String userName, String password, DTrxInfo info)
        {
            this.userName=userName;
            this.password=password;
            this.info=info;
        }

        public Object run()
        {
            DUserTicket result = null;
            try
            {
                // On success the ticket goes into the result; on a server error the result stays
                // null and carries the exception.
                result = bean.authenticateAppUser(userName, password, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures authVerifierEsignature's arguments, keeping its parameter order with info before
     * timestamp and reason.
     */
    class AuthVerifierEsignatureAction implements PrivilegedAction
    {
        long id;
        String userName;
        String password;
        String esignature;
        DTrxInfo info;
        DTimestamp timestamp;
        String reason;

        /**
         * The parameter order here differs from AuthPerformerEsignatureAction's constructor, so
         * the two cannot be used interchangeably.
         */
        AuthVerifierEsignatureAction(long id, String userName, String password, String esignature,DTrxInfo info, DTimestamp timestamp, String reason)
        {
            this.id=id;
            this.userName=userName;
            this.password=password;
            this.esignature=esignature;
            this.info=info;
            this.timestamp=timestamp;
            this.reason=reason;
        }

        public Object run()
        {
            DUserTicket result = null;
            try
            {
                // Passes info before timestamp and reason, matching the verifier method's
                // signature rather than the performer's.
                result = bean.authVerifierEsignature(id, userName, password, esignature, info, timestamp, reason);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

    /**
     * Captures authPerformerEsignature's arguments, with timestamp and reason before info.
     */
    class AuthPerformerEsignatureAction implements PrivilegedAction
    {
        long id;
        String userName;
        String password;
        String esignature;
        DTimestamp timestamp;
        String reason;
        DTrxInfo info;

        /**
         * This order mirrors the outer authPerformerEsignature call that builds this action.
         */
        AuthPerformerEsignatureAction(long id, String userName, String password, String esignature, DTimestamp timestamp, String reason, DTrxInfo info)
        {
            this.id=id;
            this.userName=userName;
            this.password=password;
            this.esignature=esignature;
            this.timestamp=timestamp;
            this.reason=reason;
            this.info=info;
        }

        public Object run()
        {
            DUserTicket result = null;
            try
            {
                // Passes timestamp, reason and then info, matching the performer method's
                // signature.
                result = bean.authPerformerEsignature(id, userName, password, esignature, timestamp, reason, info);
            }
            catch (AlleviaServerException exception)
            {
                exception.printStackTrace();
                return new EJBMethodResult(result, exception);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }

}
