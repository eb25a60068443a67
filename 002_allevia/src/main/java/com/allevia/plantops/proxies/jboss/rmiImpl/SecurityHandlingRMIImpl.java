/*
 * Thin proxy for the security service: the constructor looks the remote bean up by JNDI name, and
 * both operations call that stub directly. They do not go through the callback, check loggedIn or
 * retry, so bean exceptions reach the caller unchanged. _login and _logout do nothing, so the stub
 * stays in place for the object's lifetime.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.SecurityHandling;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import javax.naming.InitialContext;
import javax.security.auth.Subject;

/**
 * @see com.allevia.plantops.common.services.SecurityHandling
 */
public class SecurityHandlingRMIImpl
    implements IServiceRMIImpl, SecurityHandling
{
    private SecurityHandling bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback  callback;

    /**
     * Constructor
     * @param initialContext context used to look up the bean
     * @param serverAndJ2EEContext not used
     * @param callback proxy factory callback
     * @throws Exception
     */
    public SecurityHandlingRMIImpl(InitialContext initialContext, String serverAndJ2EEContext, ProxyFactoryCallback callback)
    throws Exception
    {
        this.initialContext = initialContext;
        // With a factory prefix P, the name is P followed by SecurityHandlingBean! and the full
        // name of the SecurityHandling interface.
        this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "SecurityHandlingBean!" + SecurityHandling.class.getName();
        // A failed lookup throws out of the constructor, so no instance exists without a stub.
        bean = (SecurityHandling)this.initialContext.lookup(ejbLookupString);
        this.callback = callback;
        loggedIn = true;
    }

    /**
     * @see com.allevia.plantops.proxies.IServiceRMIImpl#_login(Subject)
     */
    public void _login(Subject subject)
    throws Exception
    {
    }

    /**
     * @see com.allevia.plantops.proxies.IServiceRMIImpl#_logout()
     */
    public void _logout()
    throws Exception
    {
    }

    /**
     * @see com.allevia.plantops.common.services.SecurityHandling#getSecurityProviderType()
     */
    public String getSecurityProviderType()
    throws AlleviaServerException
    {
        return bean.getSecurityProviderType();
    }

    /**
     * @see com.allevia.plantops.common.services.SecurityHandling#diagnoseLoginFailure(String, String)
     */
    public int diagnoseLoginFailure(String userName, java.lang.String password)
    throws AlleviaServerException
    {
        // Username and password go to the bean as given, and the bean's int result is returned
        // unchanged.
        return bean.diagnoseLoginFailure(userName, password);
    }
    
    
}
