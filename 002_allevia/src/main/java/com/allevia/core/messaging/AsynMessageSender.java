/*
 * Sends a BroadCastMessage through BroadcastMessagingService and waits for its reply, resending
 * when the result is null. A RequestHandler is registered under the message id before the send.
 * Once registered, it is unregistered on every exit path, including when an exception is rethrown.
 */
package com.allevia.core.messaging;

import com.allevia.core.eventlog.EventLog;

/**
 * 
 * This class is used to send a message and wait for its response
 */

public class AsynMessageSender {
    /**
     * Counts resends for this instance; sendTo never resets it, so the count carries over between
     * calls on the same sender.
     */
    int counter = 0;
    AsynMessageSender(){
        counter = 0;
    }
    
    
    /**
     * Send a message and wait for the response, retrying on timeout
     * @param message
     * @param timeout
     * @param maxRetryCount
     * @throws Exception
     */
    BroadCastMessage sendTo(BroadCastMessage message,long timeout, int maxRetryCount) throws Exception {
        BroadCastMessage toBeReturn = null; 
        message.setReturnNeeded(true);
        BroadcastMessagingService broadCastMessagingService =BroadcastMessagingService.getBroadCastMessagingService();
        String messageId = message.getMessageId();
        if (messageId==null) {
            EventLog.writeError("Message id needed for the message:"+ message);
            return toBeReturn;
        }
        
        // A negative count sends nothing and returns null.
        if (maxRetryCount < 0){
        	broadCastMessagingService.unRegisterReponseHandler(messageId);
            return toBeReturn; 
        }
        
        try {
            RequestHandler requestHandler = new RequestHandler(timeout);
            broadCastMessagingService.registerReponseHandler(message.getMessageId(), requestHandler);
            broadCastMessagingService.sendTo(message);
            requestHandler.start();
            toBeReturn = requestHandler.getResult();
    	    if (toBeReturn == null){
	        	// With maxRetryCount 2 on a fresh sender, counter goes 0, 1, 2, 3 across null
	        	// results and exceeds 2 only at 3, so the message is sent four times before null
	        	// is returned.
	        	if (counter > maxRetryCount){
	        	    broadCastMessagingService.unRegisterReponseHandler(messageId);
	        	    return null;
	        	}
	        	else{
	        		counter++;
	        		// Each resend registers a handler again under the same id; the unregister
	        		// below then runs once per level of recursion.
	        		toBeReturn = sendTo(message,timeout,maxRetryCount);
	        	}
	        	
	        }
            broadCastMessagingService.unRegisterReponseHandler(messageId);
        } catch (Exception e) {
            broadCastMessagingService.unRegisterReponseHandler(messageId);
            throw e;
        }    
        
        return toBeReturn;
    }
      
}
