package com.talvaria.jms;

import java.io.Serializable;

/**
 * JmsMessageEvent is the message passed by {@link JmsMessaging} to classes that implement {@link JmsMessageListener}.
 */
public class JmsMessageEvent {
    private Serializable msgBody;

    /**
     * The body is an ObjectMessage payload, the text of a TextMessage, or null for any other
     * message type.
     */
    public JmsMessageEvent(Serializable msgBody)
	{
        this.msgBody = msgBody;
	}
/**
 * Returns the message body.
 */
    public Object getMsgBody()
    {
        return msgBody;
    }
}
