/*
 * Holds one message id for a control property, reporting id changes to the owning control as
 * property-change events under this holder's name, and carrying the message-set name that a
 * MessagesHolder pushes in.
 */
package com.allevia.compatibility.ui;

public class MessageIdHolder {
	private String name;
	private String messageId; 
	private CControl owner;
  private String messagesName;
	
	public MessageIdHolder() {
    this(null, null);
	}
  
	public MessageIdHolder(String name, CControl owner) {
		this.owner = owner;
		this.name = name;
    messageId = null;
    messagesName = null;
	}
	
	/**
	 * A null id reads as an empty string, so equals and toString treat null and "" as the same id.
	 */
	public String getMessageId() {
		if (messageId == null) {
      return "";
		} else {
      return messageId;
    }
	}
	
	/** 
	Sets the messageId of the message and notifies the owner of the change. 
	*/
	public void setMessageId(String messageId) {
		String oldMessageId = this.messageId;
		this.messageId = messageId;
		
		// Without an owner the id still changes, but no event is fired.
		if (owner != null) {
			owner.firePropertyChange(name, oldMessageId, this.messageId);
		}
	}
	
  public boolean equals(Object obj) {
    boolean result = false;

    if (obj instanceof MessageIdHolder) {
      MessageIdHolder mih = (MessageIdHolder) obj;

      result = (getMessageId().equals(mih.getMessageId()));
    }

    return result;
  }

  public String getMessagesName() {
    return messagesName;
  }

  public void setMessagesName(String messagesName) {
    if ((this.messagesName == null) && (messagesName == null)) {
      return;
    }

    this.messagesName = messagesName;
  }
  
  public String toString() {
  	return getMessageId();
  }
}
