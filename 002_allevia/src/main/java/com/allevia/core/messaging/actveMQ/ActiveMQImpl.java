/*
 * Bridges the broadcast messaging service to one ActiveMQ topic, named BROADCAST_MESSAGING_TOPIC
 * followed by the site id. The constructor connects a JmsAgent and puts a listener on that topic.
 * Sends and replies serialize a BroadCastMessage into the EXCHANGE_DATA bytes of a MapMessage and
 * publish it to the same topic. Incoming MapMessages are decoded and handed to the service
 * singleton.
 */
package com.allevia.core.messaging.actveMQ;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.messaging.BroadCastMessage;
import com.allevia.core.messaging.BroadcastMessagingService;
import com.allevia.core.messaging.IMessageConfigs;
import com.allevia.core.messaging.IMessagingProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

public class ActiveMQImpl implements IMessagingProvider {

	private JmsAgent jmsAgent;
	TopicListener listner;
	private String providerURL;
	/**
	 * Suffix of the topic name; the constructor's listener and every send use this same value.
	 */
	private String siteId="";
	
	public void close()
	{
		try {
			jmsAgent.close();
		} catch (Exception e) {
		}
	}
	
	 public String getURL()
	 {
		 return providerURL;
	 }
	 
	/**
	 * Connects before registering the listener because getTopicConsumer needs the session built on
	 * that connection; if connectRetry throws, no listener is registered.
	 */
	public ActiveMQImpl(IMessageConfigs config, String id) throws Exception
	{
		siteId=id;
		providerURL=(String)config.getMessageConfigInfo().get(ActiveMQConfigs.PROVIDER_URL);
		int providerType=JmsAgent.PROVIDER_TYPE_ACTIVEMQ;
		String userName=(String)config.getMessageConfigInfo().get(ActiveMQConfigs.USER_NAME);
		String userPassword=(String)config.getMessageConfigInfo().get(ActiveMQConfigs.USER_PASSWORD);
		jmsAgent=new JmsAgent("ActiveMQ",providerType,providerURL);
		jmsAgent.connect(userName, userPassword);
        
		// register a listener
		listner=new TopicListener();
		jmsAgent.getTopicConsumer("BROADCAST_MESSAGING_TOPIC"+id).setMessageListener(listner);
	}

	
	private class TopicListener implements MessageListener
    {
		public void onMessage(Message message)
		{
			EventLog.Write("Got message from JMS");
			if (message instanceof MapMessage)
			{
				if (BroadcastMessagingService.getBroadCastMessagingService() == null)
					return;
				// Decodes the message twice, once for the null test and once to pass on; anything
				// that does not decode to a BroadCastMessage is dropped without notice.
				if ( ActiveMQImpl.this.convertFromProviderMessage(message)!=null)
					BroadcastMessagingService.getBroadCastMessagingService().onRAMessageReveive(ActiveMQImpl.this.convertFromProviderMessage(message));
			}
		}
    }
	
	 
	 public  static BroadCastMessage toObject(byte[] bytes) {
		        Object obj = null;
		        try {
		            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		            ObjectInputStream ois = new ObjectInputStream(bis);
		             obj = ois.readObject();
		            // Returns null both for an object of another class and, via the catch, for any
		            // read failure such as null or truncated bytes.
		            if ( !(obj instanceof BroadCastMessage))
		            	return null;
		            return (BroadCastMessage)obj;
		        } catch (Exception ex) {
		             obj = null;
		        }
		        return null;
	}
	
	/**
	 * Uses Java serialization; a failure is swallowed and null is returned, and
	 * convertToProviderMessage passes that null to setBytes.
	 */
	private static byte[] toByteArray(BroadCastMessage obj) {
        byte[] bytes = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            bos.close();
            // The bytes are taken after the streams are flushed and closed, so the header and
            // object data are complete.
            bytes = bos.toByteArray();
        } catch (Exception ex) {
        }
        return bytes;
    }
	
	@Override
	public Object convertToProviderMessage(BroadCastMessage message) throws Exception {
		// Needs a connected agent, because it uses the agent's single shared session.
		MapMessage map=jmsAgent.getSession().createMapMessage();
		 map.setBytes("EXCHANGE_DATA", toByteArray(message));
		 return map;
	}

	@Override
	public BroadCastMessage convertFromProviderMessage(Object message) {
		    if (message instanceof MapMessage) 
			{
				try {
					Object returnObj= toObject(((MapMessage)message).getBytes("EXCHANGE_DATA"));
					if (!(returnObj instanceof BroadCastMessage))
					{
						return null;
					}
					return (BroadCastMessage) returnObj; 
					
				} catch (JMSException e) {
					e.printStackTrace();
					return null;
				}
			}
			return null;
	}

	@Override
	public int sentTo(BroadCastMessage msg) throws Exception {
		    MapMessage mapMessage=(MapMessage) convertToProviderMessage(msg);
		    jmsAgent.sendMessageToTopicWithNoReply("BROADCAST_MESSAGING_TOPIC"+siteId, mapMessage);
		    return 0;
	}

	@Override
	public int responseBack(BroadCastMessage oldmsg, BroadCastMessage newmsg) throws Exception {
		    // oldmsg is not used; newmsg goes to the same broadcast topic as in sentTo, and both
		    // methods return 0.
		    MapMessage mapMessage=(MapMessage) convertToProviderMessage(newmsg);
		    jmsAgent.sendMessageToTopicWithNoReply("BROADCAST_MESSAGING_TOPIC"+siteId, mapMessage);
		    return 0;	
	}
	
	/**
	 * Depends only on the agent reference being set; the broker connection is not queried.
	 */
	public boolean isConnected()
	{
		if(jmsAgent!=null)
		{
			return true;
		}
		return false;
	}
	
}
