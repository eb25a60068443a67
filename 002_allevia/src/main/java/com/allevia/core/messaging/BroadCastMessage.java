/*
 * Defines the Serializable message used by the broadcast messaging classes. It carries header and
 * body Hashtables, routing strings, a type and id, and flags for return, local delivery and
 * whether it is itself a reply.
 */
package com.allevia.core.messaging;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Broadcast message object
 *
 */
public interface BroadCastMessage extends Serializable {

    public void aetHeaderInfo(Hashtable headerInfo);
    
    public Hashtable getHeaderInfo();
    
    public void setMessageBodyInfo(Hashtable messageBodyInfo);
        
    public Hashtable getMessageBodyInfo();
    
    /**
     * AsynMessageSender.sendTo sets this to true before sending.
     */
    public void setReturnNeeded(boolean returnNeed);
    
    public boolean getReturnNeeded();
    
    public void setMessageType(int type);
    
    public int getMessageType();
    
    public void setSourceInfo(String source);
    
    public String getSourceInfo();
    
    public void setDestinationInfo(String destination);
    
    public String getDestinationInfo();
    
    public void setTopicName(String topicName);
    
    public String getTopicName();
    
    public void setMessageId(String id);
    
    /**
     * AsynMessageSender.sendTo logs an error and returns null without sending when this is null.
     */
    public String getMessageId();
    
    public boolean isReturnedMessage();
    
    public void setIsReturnedMessage(boolean isReturnedMessage);
    
    public void setSendToLocal(boolean sendToLocal);
    
    public boolean getSendToLocal();
    
    public void setListenerId(String listenerId);
    
    public String getListenerId();
    
    public void setServiceUID(String serviceUid);
    
    public String getServiceUID();
        
    /**
     * Predefined values for setMessageType and getMessageType.
     */
    public static final int MESSAGE_TYPE_RESPONSE_TYPE = 0;
        
    public static final int MESSAGE_TYPE_SUMMON_TYPE = 2001;
    
    
    
}
