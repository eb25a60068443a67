package com.allevia.core.messaging;

/**
 * A listener used to listen incoming BroadCastMessage
 *
 */
public interface BroadCastMessageListener {
    /**
     * On broadcastMessage Event
     * @param message
     * @return
     */
    public BroadCastMessage onRAMessage(BroadCastMessage message);
    
    /**
     * Get TopicName
     * @return
     */
    public String getTopicName();
    
    /**
     * Get UniqId
     */
    public String getUniqId();
    
    /**
     * The id is assigned from outside through this setter, so getUniqId may return null until it
     * is set.
     */
    public void setUniqId(String uniqId);
    
        
}
