/*
 * Holds the settings needed to reach a JMS provider through JNDI: context factory, provider URL,
 * principal, stored credentials, connection factory and destination JNDI names with their
 * prefixes, and free-form custom properties. JmsContext.createJmsContext reads it, turning it into
 * a JNDI environment through getInitProperties and joining each prefix to its name for lookups.
 * Every string starts empty rather than null, so an unset value is either skipped or adds nothing
 * when concatenated.
 */
package com.talvaria.jms;

import java.util.Hashtable;

/**
 * Abstract data to send/retrieve data from a JMS provider </br>
 *
 **/

public class JmsConfig implements IJmsConstants
{
	/** fields **/
private String jmsDestinationType;
private String initialContextFactory, providerUrl, securityPrincipal;
private String securityCredentials;
private String jmsConnectionFactoryJndi,jmsConnectionFactoryJndiPrefix;
private String jmsDestinationJndi,jmsDestinationJndiPrefix;
/**
 * Maps custom JNDI property names to String values; addCustomProperty and getInitProperties
 * dereference it, so it must not be set to null.
 */
private Hashtable customProperties;

public JmsConfig() {
 	initWithDefaultValues();
}
/**
 * Resets every field and replaces the custom property table with a new empty one, so any earlier
 * custom properties are dropped.
 */
public void initWithDefaultValues() {
    jmsDestinationType=  "";
	initialContextFactory="";
	providerUrl="";
	securityPrincipal="";
	securityCredentials="";
	jmsConnectionFactoryJndi="";
	jmsConnectionFactoryJndiPrefix="";
	jmsDestinationJndi="";
	jmsDestinationJndiPrefix="";

	customProperties=new Hashtable();
}

public String getInitialContextFactory(){ return initialContextFactory;}
public String getJmsConnectionFactoryJndi(){ return jmsConnectionFactoryJndi;}
public String getJmsConnectionFactoryJndiPrefix(){ return jmsConnectionFactoryJndiPrefix;}
public String getJmsDestinationJndi(){ return jmsDestinationJndi;}
public String getJmsDestinationJndiPrefix(){ return jmsDestinationJndiPrefix;}
public String getProviderUrl(){ return providerUrl;}
public String getSecurityPrincipal(){ return securityPrincipal;}

public  Hashtable getCustomProperties(){ return customProperties;}
public void setCustomProperties(Hashtable _s){ customProperties=_s; }


public void setInitialContextFactory(String _s){ initialContextFactory=_s;}
public void setJmsConnectionFactoryJndi(String _s){ jmsConnectionFactoryJndi=_s;}
public void setJmsConnectionFactoryJndiPrefix(String _s){jmsConnectionFactoryJndiPrefix=_s;}
public void setJmsDestinationJndi(String _s){jmsDestinationJndi=_s;}
public void setJmsDestinationJndiPrefix(String _s){jmsDestinationJndiPrefix=_s;}
public void setProviderUrl(String _s){providerUrl=_s;}
public void setSecurityPrincipal(String _s){securityPrincipal=_s;}

public void addCustomProperty(String _s,String _s2){customProperties.put(_s,_s2);}
public String getCustomProperty(String _s){return (String)customProperties.get(_s);}

/**
* Package the init properties we extracted into a properties object we can pass to JNDI <P>
*/
public java.util.Properties getInitProperties() throws Exception
{
java.util.Properties initProperties=new java.util.Properties();
// Only non-empty values are copied, so an unset provider URL (the empty default) leaves
// Context.PROVIDER_URL out of the environment entirely.
if (getInitialContextFactory()!=null && getInitialContextFactory().length()>0)
	{ initProperties.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,getInitialContextFactory());}
if (getProviderUrl()!=null && getProviderUrl().length()>0)
	{ initProperties.put(javax.naming.Context.PROVIDER_URL,getProviderUrl());}
if (getSecurityPrincipal()!=null && getSecurityPrincipal().length()>0)
	{ initProperties.put(javax.naming.Context.SECURITY_PRINCIPAL,getSecurityPrincipal());}
// The stored credentials are decoded here, so any failure of that decoding propagates out of this
// method as the declared Exception.
java.lang.String plainTextPassword=getSecurityCredentialsClear();
if (plainTextPassword!=null && plainTextPassword.length()>0)
	{ initProperties.put(javax.naming.Context.SECURITY_CREDENTIALS,plainTextPassword);}

//set custom properties
java.util.Hashtable customHashtable=getCustomProperties();
java.util.Enumeration enumKey=customHashtable.keys();
String _s=null, _s2=null;
while (enumKey.hasMoreElements())
  {
	// Keys are cast to String and entries with a null or empty value are skipped; custom entries
	// are put after the standard ones, so a custom key equal to a standard JNDI key overrides it.
	_s=(String)enumKey.nextElement();
	_s2=(String) customHashtable.get(_s);
	if (_s2!=null&&_s2.length()>0)
		{ initProperties.put(_s,_s2);}
  }
return initProperties;
}



public String getJmsDestinationType()
{
	// A null or empty type yields the default queue type, so callers never receive an empty
	// string.
	if (this.jmsDestinationType!=null && (this.jmsDestinationType.length()>0) ) {return this.jmsDestinationType;}
	else return this.DEFAULT_JMS_DESTINATION_TYPE_QUEUE;
}

public void setJmsDestinationType(String s) { this.jmsDestinationType=s;}

/** From a previously encrypted password allows you to get back to normal **/
public String getSecurityCredentialsClear()  throws Exception{
	// Delegates to EncryptionUtils to turn the stored credential back into plain text.
	return com.allevia.plantops.common.utility.EncryptionUtils.getPlainTextPassword(securityCredentials);
}
public String getSecurityCredentials(){ return securityCredentials;}
public void setSecurityCredentials(String s) { this.securityCredentials=s;}
/**
 * Maps null to an empty string and otherwise trims, e.g. "  jms/Q " becomes "jms/Q".
 */
public static String denull(String s) { return ((s==null)?"":s.trim());}

}//end of class JmsConfig
