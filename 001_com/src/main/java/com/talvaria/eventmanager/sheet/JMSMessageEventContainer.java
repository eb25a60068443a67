/*
 * Ties one JmsMessaging connection to the event sheet. The container registers itself as the
 * connection's message listener and turns each received message into a processEvent call on its
 * first child definition, passing the message as the "jmsMessageEvent" script argument. start_ and
 * stop_ start and stop the connection. Each connection setting is read from and written to the
 * JmsMessaging config directly, and each setter fires a property change that carries the previous
 * value.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.ui.ScriptArgument;
import com.talvaria.jms.JmsMessageEvent;
import com.talvaria.jms.JmsMessageListener;
import com.talvaria.jms.JmsMessaging;

import java.io.Serializable;

public class JMSMessageEventContainer extends EventDefinitionContainer implements JmsMessageListener {
	
	/**
	 * One connection per container, created with it and handed out as the same instance by
	 * getJmsMessaging.
	 */
	private JmsMessaging jmsMessaging = new JmsMessaging();

	/**
	 * The connection stops before the superclass stop runs.
	 */
	protected void stop_() {
		jmsMessaging.stop();
		super.stop_();
	}

	//dummy implementation
	protected void setEnabledImpl(boolean enabled, boolean includeChildren) {
	}
	
	
	public String getBaseName() {
		return "esJMSMessage";
	}
	
	public JMSMessageEventContainer() {
		super(JMSMessageEventDefinition.class);
		// Registering here means messageEvent is already wired up before start_ starts the
		// connection.
		jmsMessaging.addMessageListener(this);
	}
	
	public void messageEvent(JmsMessageEvent jmsMessageEvent) {
	    // Messages that arrive with no event sheet are dropped. The cast requires child 0 to exist
	    // and be an EventDefinition.
	    if (getEventSheet() != null) {
	        getEventSheet().processEvent(
	                (EventDefinition)getChild(0),
	                new ScriptArgument[] {
	                        new ScriptArgument("jmsMessageEvent", jmsMessageEvent)
	                });
			
	    }
	}
	
	/**
	 * Returns whatever JmsMessaging.send reports; its exceptions propagate to the caller.
	 */
	public boolean send(Serializable serializableObject) throws Exception {
		return jmsMessaging.send(serializableObject);
	}

	protected void start_() {
		try {
			jmsMessaging.start();
			// A thread that joins itself cannot see itself end, so this pauses the caller for
			// about 500 ms after starting the connection.
			Thread.currentThread().join(500);
		} catch (Exception e) {
			// Start failures are logged, not thrown, so the caller of start_ is not told that the
			// connection failed.
			logException(e, this, "start_");
		}
	}	
	
	public String getProviderUrl() {
		// Getters read the live config on each call; nothing is cached in the container.
		return jmsMessaging.getJmsConfig().getProviderUrl();
	}

	public String getInitialContextFactory() {
		return jmsMessaging.getJmsConfig().getInitialContextFactory();
	}
	
	public String getJmsConnectionFactoryJndi() {
		return jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndi();
	}	
	
	public String getJmsConnectionFactoryJndiPrefix() {
		return jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndiPrefix();
	}
	
	public String getJmsDestinationJndi() {
		return jmsMessaging.getJmsConfig().getJmsDestinationJndi();
	}	
	
	public String getJmsDestinationJndiPrefix() {
		return jmsMessaging.getJmsConfig().getJmsDestinationJndiPrefix();
	}	

	public String getJmsDestinationType() {
		return jmsMessaging.getJmsConfig().getJmsDestinationType();
	}
	
	public String getSecurityPrincipal() {
		return jmsMessaging.getJmsConfig().getSecurityPrincipal();
	}
	
	public String getSecurityCredentials() {
		return jmsMessaging.getJmsConfig().getSecurityCredentials();
	}
	
	public boolean isReceiver() {
		return this.jmsMessaging.isReceiver();
	}
	
	public void setProviderUrl(String providerUrl) {
		// The old value is read before the change so that the event can report it.
		String oldVal = getProviderUrl();
		jmsMessaging.getJmsConfig().setProviderUrl(providerUrl);
		changes.firePropertyChange("providerUrl", oldVal, providerUrl);
	}

	public void setInitialContextFactory(String initialContextFactory) {
		String oldVal = jmsMessaging.getJmsConfig().getInitialContextFactory();
		jmsMessaging.getJmsConfig().setInitialContextFactory(initialContextFactory);
		changes.firePropertyChange("initialContextFactory", oldVal, initialContextFactory);
	}
	
	public void setJmsConnectionFactoryJndi(String jmsConnectionFactoryJndi) {
		String oldVal = jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndi();
		jmsMessaging.getJmsConfig().setJmsConnectionFactoryJndi(jmsConnectionFactoryJndi);
		changes.firePropertyChange("jmsConnectionFactoryJndi", oldVal, jmsConnectionFactoryJndi);
	}
	
	public void setJmsConnectionFactoryJndiPrefix(String jmsConnectionFactoryJndiPrefix) {
		String oldVal = jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndiPrefix();
		jmsMessaging.getJmsConfig().setJmsConnectionFactoryJndiPrefix(jmsConnectionFactoryJndiPrefix);
		changes.firePropertyChange("jmsConnectionFactoryJndiPrefix", oldVal, jmsConnectionFactoryJndiPrefix);
	}

	public void setJmsDestinationJndi(String jmsDestinationJndi) {
		String oldVal = jmsMessaging.getJmsConfig().getJmsDestinationJndi();
		jmsMessaging.getJmsConfig().setJmsDestinationJndi(jmsDestinationJndi);
		changes.firePropertyChange("jmsDestinationJndi", oldVal, jmsDestinationJndi);
	}
	
	public void setJmsDestinationJndiPrefix(String jmsDestinationJndiPrefix) {
		String oldVal = jmsMessaging.getJmsConfig().getJmsDestinationJndiPrefix();
		jmsMessaging.getJmsConfig().setJmsDestinationJndiPrefix(jmsDestinationJndiPrefix);
		changes.firePropertyChange("jmsDestinationJndiPrefix", oldVal, jmsDestinationJndiPrefix);
	}	

	public void setJmsDestinationType(String jmsDestinationType) {
		String oldVal = jmsMessaging.getJmsConfig().getJmsDestinationType();
		jmsMessaging.getJmsConfig().setJmsDestinationType(jmsDestinationType);
		changes.firePropertyChange("jmsDestinationType", oldVal, jmsDestinationType);
	}	
	
	public void setSecurityCredentials(String securityCredentials) {
		String oldVal = jmsMessaging.getJmsConfig().getSecurityCredentials();
		jmsMessaging.getJmsConfig().setSecurityCredentials(securityCredentials);
		changes.firePropertyChange("securityCredentials", oldVal, securityCredentials);
	}
	
	public void setSecurityPrincipal(String securityPrincipal) {
		String oldVal = jmsMessaging.getJmsConfig().getSecurityPrincipal();
		jmsMessaging.getJmsConfig().setSecurityPrincipal(securityPrincipal);
		changes.firePropertyChange("securityPrincipal", oldVal, securityPrincipal);
	}
	
	public void setReceiver(boolean isReceiver) {
		boolean oldVal = this.jmsMessaging.isReceiver();
		this.jmsMessaging.setReceiver(isReceiver);
		changes.firePropertyChange("receiver", oldVal, isReceiver);
	}
	

	public JmsMessaging getJmsMessaging() {
		// Returns the field itself; changes made through it fire no property change here.
		return jmsMessaging;
	}
	
	
}
