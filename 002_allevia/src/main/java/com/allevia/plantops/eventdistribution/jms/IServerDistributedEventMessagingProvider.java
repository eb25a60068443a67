package com.allevia.plantops.eventdistribution.jms;

//JMS message provider interface definition
public interface IServerDistributedEventMessagingProvider {

    // send a JMS system message to the specified topic
    int sendTo(String replyTo, JMSInvocationMessage invocationMessage) throws Exception;

    // connection state and shutdown of the JMS provider
    boolean isConnected();

    /**
     * No exception is declared, so implementations must handle or report their own failures.
     */
    void close();

    // convert to provider specific message type
    Object convertToProviderMessage(JMSInvocationMessage invocationMessage) throws Exception;
}
