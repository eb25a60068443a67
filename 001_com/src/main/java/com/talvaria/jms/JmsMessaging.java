/*
 * Sends or receives Serializable payloads over one JMS queue described by a JmsConfig, in receiver
 * or sender mode chosen before start. In receiver mode start installs a JMS listener that unwraps
 * object and text messages and hands each body to every registered JmsMessageListener; in sender
 * mode send wraps an object in an ObjectMessage. stop closes the underlying JmsContext.
 */
package com.talvaria.jms;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pnuts.lang.PnutsException;

public class JmsMessaging {

	final List messageListeners = new ArrayList();
	JmsContext jmsContxt;
	private JmsConfig jmsConfig = new JmsConfig();
	private boolean receiver = true;

	public JmsMessaging() {
	}

	/**
	 * Adds a new JMSMessageListener to listen for messages being published.
	 * Null listeners and duplicates are not allowed.
	 */
	public final void addMessageListener(JmsMessageListener listener) {
		// contains compares with equals, so an equal listener is never added twice.
		if (listener != null && !messageListeners.contains(listener)) {
			messageListeners.add(listener);
		}
	}

	/**
	 * Remove the input message listener from the list of listeners to be notified.
	 */
	public void removeMessageListeners(JmsMessageListener listener) {
		if (listener != null) {
			messageListeners.remove(listener);
		}
	}

	public void start() throws Exception {
		jmsContxt = JmsContext.createJmsContext(jmsConfig);

		if (receiver) {
			jmsContxt.setListener(new javax.jms.MessageListener() {
				public void onMessage(javax.jms.Message message) {
					try {
						Serializable serializable = null;
						// Messages that are neither object nor text messages still produce an
						// event, with a null body.
						if (message instanceof javax.jms.ObjectMessage)
							serializable = ((javax.jms.ObjectMessage) message).getObject();
						else if(message instanceof javax.jms.TextMessage)
							serializable = ((javax.jms.TextMessage) message).getText();						
						com.talvaria.jms.JmsMessageEvent event =
							new com.talvaria.jms.JmsMessageEvent(serializable);
						for(Object e : messageListeners){
							JmsMessageListener L = (JmsMessageListener) e;
							// Each listener is called in its own try block, so one failing
							// listener does not keep the others from being notified.
							try {
								L.messageEvent(event);
							} catch (Exception ex) {
								logException(ex, this, "onMessage");
							}
						}
					} catch (javax.jms.JMSException e) {
						logException(e, this, "messageReceived-outer");
					}
				}
			});

			jmsContxt.startReceiver();
		}
		else{
			jmsContxt.startSender();
		}
	}

	public void stop() {
		if (jmsContxt != null) {
			jmsContxt.close();
		}
	}

	protected void logException(Throwable t, Object o, String msg) {
		com.allevia.core.eventlog.EventLog.logException(t, com.talvaria.jms.JmsMessaging.class, "Error thrown from " + msg);
	}

	public boolean send(Serializable object) throws Exception {
		// Sending is refused in receiver mode, which is the default, so setReceiver(false) must be
		// called before start.
		if (receiver)
			throw new PnutsException("Could not send message since the JMSMessage is a receiver.");
		
		boolean returns = true;

		// Any failure, including a send before start when the context is still null, is logged and
		// reported as false rather than thrown.
		try {
			jmsContxt.send(jmsContxt.getSession().createObjectMessage(object));
		
		} catch (Exception e) {
			returns = false;
			logException(e, this, "send");
		}

		return returns;
	}

	public JmsConfig getJmsConfig(){
	  return jmsConfig;
	}

	public void setJmsConfig(JmsConfig jmsConfig){
		this.jmsConfig = jmsConfig;
  }

	public boolean isReceiver() {
	  return receiver;
  }

	public void setReceiver(boolean receiver) {
	  this.receiver = receiver;
  }
	
	
}
