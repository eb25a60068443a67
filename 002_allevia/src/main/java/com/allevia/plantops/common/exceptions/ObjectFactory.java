/*
 * JAXB registry that creates each exception and helper type of this package through its
 * no-argument constructor, so a JAXB context built on the package can instantiate them during
 * unmarshalling. Each factory method returns a new instance with no error fields set.
 */
package com.allevia.plantops.common.exceptions;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each JavaBean class in the package.
 */
@XmlRegistry
public class ObjectFactory {
	public ObjectFactory() { }
	public ConfigurationException createConfigurationException() { return new ConfigurationException(); }
	public AlleviaClientException createAlleviaClientException() { return new AlleviaClientException(); }
	public AlleviaException createAlleviaException() { return new AlleviaException(); }
	public AlleviaProxyException createAlleviaProxyException() { return new AlleviaProxyException(); } 
	public AlleviaServerException createAlleviaServerException() { return new AlleviaServerException(); }
	public SecurityExceptionHelper createSecurityExceptionHelper() { return new SecurityExceptionHelper(); }
	public VersioningRulesException createVersioningRulesException() { return new VersioningRulesException(); }
}
