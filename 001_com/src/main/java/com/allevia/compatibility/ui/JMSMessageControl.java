package com.allevia.compatibility.ui;

import com.talvaria.jms.JmsMessageEvent;
import com.talvaria.jms.JmsMessageListener;
import com.talvaria.jms.JmsMessaging;

import java.io.Serializable;

/**
 * The JMSMessageControl object defines a control to join a JMS Queue. When it joins a JMS queue, it listens for message events and sends out messages.
 */
public class JMSMessageControl extends CComponent implements INonVisualComponent, JmsMessageListener {
  /**
   * Used both as the event name in the events list and as the key under which its script is
   * stored.
   */
  public static final String JMS_MESSAGE_EVENT = "jmsMessageEvent";
  /**
   * Events for JMSMessageControl.
   */
  private static final String[] events = {JMS_MESSAGE_EVENT, "formPropertyChanged", "globalPropertyChanged"};
  private JmsMessaging jmsMessaging = null;

  /**
   * Creates a new JMSMessage Control.
   */
  public JMSMessageControl() {
    // The control listens to its own messaging object from construction, so messages arrive once
    // start_ has run.
    jmsMessaging = new JmsMessaging();
    jmsMessaging.addMessageListener(this);
  }

  /**
   * Returns the name that is used as the base for a new name.
   *
   * @return The name that is used as the base for a new name.
   */
  @Override
  public String getBaseName() {
    return "jmsMessage";
  }

  /**
   * Gets the list of events for the control.
   */
  @Override
  public String[] getEvents() {
    return events;
  }

  /**
   * Holds value of property jmsMessageEventScript.
   */
  public String getJmsMessageEventScript() {
    return retrieve(JMS_MESSAGE_EVENT);
  }

  /**
   * Holds value of property jmsMessageEventScript.
   *
   * @param jmsmessageeventscript New value of property jmsMessageEventScript.
   */
  public void setJmsMessageEventScript(String jmsmessageeventscript) {
    put(JMS_MESSAGE_EVENT, jmsmessageeventscript);
  }

  /**
   * Returns the underlying Java object for this control.
   *
   * @return The native Java component.
   */
  @Override
  public Object getNativeComponent() {
    return null;
  }

  /**
   * Returns whatever the messaging object reports for the send; its exceptions pass through
   * unchanged.
   */
  public boolean send(Serializable objectMessage) throws Exception {
    return jmsMessaging.send(objectMessage);
  }

  /**
   * The isWeb flag is ignored; messaging starts the same way in both modes.
   */
  @Override
  protected void start_(boolean isWeb) throws Exception {
    jmsMessaging.start();
  }

  @Override
  protected void stop_() {
    jmsMessaging.stop();
  }

  @Override
  public void messageEvent(JmsMessageEvent jme) {
    // Each incoming message runs the script stored under the message event name, passing the event
    // as jmsMessageEvent.
    fireEvaluateScript(JMS_MESSAGE_EVENT, new ScriptArgument[] {
      new ScriptArgument("jmsMessageEvent", jme)});
  }

  /**
   * Holds value of property providerUrl.
   */
  public String getProviderUrl() {
    return jmsMessaging.getJmsConfig().getProviderUrl();
  }

  /**
   * Holds value of property initialContextFactory.
   */
  public String getInitialContextFactory() {
    return jmsMessaging.getJmsConfig().getInitialContextFactory();
  }

  /**
   * Holds value of property jmsConnectionFactoryJndi.
   */
  public String getJmsConnectionFactoryJndi() {
    return jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndi();
  }

  /**
   * Holds value of property jmsConnectionFactoryJndiPrefix.
   */
  public String getJmsConnectionFactoryJndiPrefix() {
    return jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndiPrefix();
  }

  /**
   * Holds value of property jmsDestinationJndi.
   */
  public String getJmsDestinationJndi() {
    return jmsMessaging.getJmsConfig().getJmsDestinationJndi();
  }

  /**
   * Holds value of property jmsDestinationJndiPrefix.
   */
  public String getJmsDestinationJndiPrefix() {
    return jmsMessaging.getJmsConfig().getJmsDestinationJndiPrefix();
  }

  /**
   * Holds value of property jmsDestinationType.
   */
  public String getJmsDestinationType() {
    return jmsMessaging.getJmsConfig().getJmsDestinationType();
  }

  /**
   * Holds value of property securityPrincipal.
   */
  public String getSecurityPrincipal() {
    return jmsMessaging.getJmsConfig().getSecurityPrincipal();
  }

  /**
   * Holds value of property securityCredentials.
   */
  public String getSecurityCredentials() {
    return jmsMessaging.getJmsConfig().getSecurityCredentials();
  }

  /**
   * Holds value of property receiver.
   */
  public boolean isReceiver() {
    return jmsMessaging.isReceiver();
  }

  /**
   * Holds value of property providerUrl.
   *
   * @param providerUrl New value of property providerUrl.
   */
  public void setProviderUrl(String providerUrl) {
    // The old value is read before the config is changed so listeners get the previous and new
    // value.
    String oldValue = getProviderUrl();
    jmsMessaging.getJmsConfig().setProviderUrl(providerUrl);
    firePropertyChange("providerUrl", oldValue, providerUrl);
  }

  /**
   * Holds value of property initialContextFactory.
   *
   * @param initialContextFactory New value of property initialContextFactory.
   */
  public void setInitialContextFactory(String initialContextFactory) {
    // Every setter below follows the same order: read the old value, write the config, then fire
    // the change event.
    String oldValue = jmsMessaging.getJmsConfig().getInitialContextFactory();
    jmsMessaging.getJmsConfig().setInitialContextFactory(initialContextFactory);
    firePropertyChange("initialContextFactory", oldValue, initialContextFactory);
  }

  /**
   * Holds value of property jmsConnectionFactoryJndi.
   *
   * @param jmsConnectionFactoryJndi New value of property jmsConnectionFactoryJndi.
   */
  public void setJmsConnectionFactoryJndi(String jmsConnectionFactoryJndi) {
    String oldValue = jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndi();
    jmsMessaging.getJmsConfig().setJmsConnectionFactoryJndi(jmsConnectionFactoryJndi);
    firePropertyChange("jmsConnectionFactoryJndi", oldValue, jmsConnectionFactoryJndi);
  }

  /**
   * Holds value of property jmsConnectionFactoryJndiPrefix.
   *
   * @param jmsConnectionFactoryJndiPrefix New value of property jmsConnectionFactoryJndiPrefix.
   */
  public void setJmsConnectionFactoryJndiPrefix(String jmsConnectionFactoryJndiPrefix) {
    String oldValue = jmsMessaging.getJmsConfig().getJmsConnectionFactoryJndiPrefix();
    jmsMessaging.getJmsConfig().setJmsConnectionFactoryJndiPrefix(jmsConnectionFactoryJndiPrefix);
    firePropertyChange("jmsConnectionFactoryJndiPrefix", oldValue, jmsConnectionFactoryJndiPrefix);
  }

  /**
   * Holds value of property jmsDestinationJndi.
   *
   * @param jmsDestinationJndi New value of property jmsDestinationJndi.
   */
  public void setJmsDestinationJndi(String jmsDestinationJndi) {
    String oldValue = jmsMessaging.getJmsConfig().getJmsDestinationJndi();
    jmsMessaging.getJmsConfig().setJmsDestinationJndi(jmsDestinationJndi);
    firePropertyChange("jmsDestinationJndi", oldValue, jmsDestinationJndi);
  }

  /**
   * Holds value of property jmsDestinationJndiPrefix.
   *
   * @param jmsDestinationJndiPrefix New value of property jmsDestinationJndiPrefix.
   */
  public void setJmsDestinationJndiPrefix(String jmsDestinationJndiPrefix) {
    String oldValue = jmsMessaging.getJmsConfig().getJmsDestinationJndiPrefix();
    jmsMessaging.getJmsConfig().setJmsDestinationJndiPrefix(jmsDestinationJndiPrefix);
    firePropertyChange("jmsDestinationJndiPrefix", oldValue, jmsDestinationJndiPrefix);
  }

  /**
   * Holds value of property jmsDestinationType.
   *
   * @param jmsDestinationType New value of property jmsDestinationType.
   */
  public void setJmsDestinationType(String jmsDestinationType) {
    String oldValue = jmsMessaging.getJmsConfig().getJmsDestinationType();
    jmsMessaging.getJmsConfig().setJmsDestinationType(jmsDestinationType);
    firePropertyChange("jmsDestinationType", oldValue, jmsDestinationType);
  }

  /**
   * Holds value of property securityCredentials.
   *
   * @param securityCredentials New value of property securityCredentials.
   */
  public void setSecurityCredentials(String securityCredentials) {
    String oldValue = jmsMessaging.getJmsConfig().getSecurityCredentials();
    jmsMessaging.getJmsConfig().setSecurityCredentials(securityCredentials);
    firePropertyChange("securityCredentials", oldValue, securityCredentials);
  }

  /**
   * Holds value of property securityPrincipal.
   *
   * @param securityPrincipal New value of property securityPrincipal.
   */
  public void setSecurityPrincipal(String securityPrincipal) {
    String oldValue = jmsMessaging.getJmsConfig().getSecurityPrincipal();
    jmsMessaging.getJmsConfig().setSecurityPrincipal(securityPrincipal);
    firePropertyChange("securityPrincipal", oldValue, securityPrincipal);
  }

  /**
   * Holds value of property receiver.
   *
   * @param receiver New value of property receiver.
   */
  public void setReceiver(boolean receiver) {
    // The receiver flag lives on the messaging object itself, not on its config.
    boolean oldValue = jmsMessaging.isReceiver();
    jmsMessaging.setReceiver(receiver);
    firePropertyChange("receiver", oldValue, receiver);
  }
}
