package com.allevia.plantops.proxies;

import com.allevia.plantops.common.exceptions.AlleviaProxyException;

/**
 * The ProxyFactory class is an interface to the AlleVia Platform's proxy objects.
 * Instances are obtained through a <code>createProxyFactory()</code> call.
 */
public abstract class ProxyFactory  extends ProxyFactoryAbstract {
	/*
	 * Constructor ProxyFactory
	 */
    protected ProxyFactory(String url, String method) throws AlleviaProxyException
    {
    	super(url, method);
    }
    
	/*
	 * Constructor ProxyFactory
	 */
    protected ProxyFactory(String serverName, short portNumber) throws AlleviaProxyException
    {
    	super(serverName, portNumber);
    }

    /**
     * Creates a factory object to obtain access to the AlleVia
     * services, configured with the given URL and access method.
     *   
     * @param url the URL to connect to the server 
     * @param method Indicates the protocol to use.
     * @return <code>ProxyFactory</code> a pre-initialized factory object 
     * @throws AlleviaProxyException
     */
    synchronized static public ProxyFactory createProxyFactory (String url, String method) throws AlleviaProxyException
	{   
    	// The cast fails unless the abstract factory built a ProxyFactory subclass for this url
    	// and method.
    	return (ProxyFactory) ProxyFactoryAbstract.createProxyFactory(url, method);
    }
    
    /**
     * Creates a factory object to obtain access to the AlleVia
     * services, configured with the given server name and port number.
     * 
     * @param serverName the proxy's serverName. 
     * @param portNumber the server's port number. 
     * @return <code>ProxyFactory</code> a pre-initialized factory object 
     * @throws AlleviaProxyException
     */
    static public ProxyFactory createProxyFactory (String serverName, short portNumber) throws AlleviaProxyException
	{   
    	// Unlike the url overload this one is not synchronized, so concurrent callers are not
    	// serialized here.
    	return (ProxyFactory) ProxyFactoryAbstract.createProxyFactory(serverName, portNumber); 
    }

}
