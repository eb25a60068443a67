/*
 * Implements the messaging provider on top of a DistributedEventJmsAgent. Outgoing invocation
 * messages are Java-serialized into one byte entry of a map message and sent to the caller's
 * topic. Incoming map messages on a fixed topic, subscribed in the constructor, are turned back
 * into invocation messages and passed to the process-wide JMSSubscriptionHandler, which routes
 * them by the topic name carried inside each message.
 */
package com.allevia.plantops.eventdistribution.jms;

import com.allevia.plantops.common.utility.DistributedEventUtilily;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;

public class JMSActiveMQImpl implements IServerDistributedEventMessagingProvider {

    private DistributedEventJmsAgent jmsAgent;
    TopicListener listner;

    public JMSActiveMQImpl(Connection connection) throws Exception {
        super();

        this.jmsAgent = new DistributedEventJmsAgent("ActiveMQ", connection);
        this.listner = new TopicListener();
        // Subscribing here opens the agent's session right away with its default settings, so the
        // listener is active as soon as construction returns.
        MessageConsumer consumer = jmsAgent.getTopicConsumer("FTPCEventDistribution");
        consumer.setMessageListener(listner);

    }

    @Override
    public Object convertToProviderMessage(JMSInvocationMessage invocationMessage) throws Exception {
        MapMessage mapMsg = jmsAgent.getSession().createMapMessage();
        byte[] data = toByteArray(invocationMessage);
        // The whole invocation, including its topic name, travels as bytes under the EXCHANGE_DATA
        // key.
        mapMsg.setBytes("EXCHANGE_DATA", data);

        return mapMsg;
    }

    @Override
    public int sendTo(String topicName, JMSInvocationMessage invocationMessage) throws Exception {
        MapMessage message = null;
        message = (MapMessage) convertToProviderMessage(invocationMessage);

        jmsAgent.sendMessageToTopicWithNoReply(topicName, message);

        // Always returns 0; failures surface as exceptions from conversion or sending.
        return 0;
    }

    @Override
    public boolean isConnected() {

        if (jmsAgent != null) {
            return true;
        } else
            return false;
    }

    @Override
    public void close() {
        try {
            jmsAgent.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * convert a serializable object to byte array
     * 
     * @param obj
     * 
     * @return byte array having message body
     */
    private byte[] toByteArray(JMSInvocationMessage obj) {
        byte[] bytes = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            // Closing a ByteArrayOutputStream leaves its contents intact, so toByteArray still
            // returns the flushed bytes; if serialization throws, the trace is printed and null is
            // returned.
            bos.close();
            bytes = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    private class TopicListener implements MessageListener {

        public void onMessage(Message message) {

            // Messages of any other type are ignored, as are those the utility converts to null.
            if (message instanceof MapMessage) {
                JMSInvocationMessage jmsInvocationMsg;

                jmsInvocationMsg = DistributedEventUtilily.convertFromProviderMessage(message);
                if (jmsInvocationMsg != null) {
                    String topicName = jmsInvocationMsg.getTopicName();
                    JMSSubscriptionHandler.getInstance().deliverPublishedMessage(topicName,
                        jmsInvocationMsg.getJMSSubscriptionMessage());
                }

            }
        }
    }

}
