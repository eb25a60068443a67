/*
 * Ties a control to a named message set by keeping the set name, the MessageIdHolders that must
 * share it, and a DsMessages fetched on demand through the server of the owner's top form.
 * Renaming fires a property change, drops a cached set whose name no longer matches, and pushes
 * the new name into every registered id holder.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.manager.ServerImpl;

import java.io.Serializable;
import java.util.ArrayList;

public class MessagesHolder implements Serializable {
	private String messagesName;
  private DsMessages dsMessages;
  private CControl owner;
  private ArrayList messageIds;
  
	public MessagesHolder() {
		this(null);
	}
	
	public MessagesHolder(CControl owner) {
		this.owner = owner;
    messageIds = new ArrayList();
    messagesName = null;
	}

	public void addMessageId(MessageIdHolder messageIdHolder) {
    messageIds.add(messageIdHolder);
    // A holder added later gets the current name at once, and later renames reach it through the
    // loop in setMessagesName.
    messageIdHolder.setMessagesName(messagesName);
  }
  
  protected ArrayList getMessageIds() {
    return messageIds;
  }
  
	public String getMessagesName() {
		if (messagesName == null) {
      return "";
		} else {
      return messagesName;
    }
	}

  protected ServerImpl getServer() {
    Form parentForm = (owner != null) ? owner.getTopParent() : null;
    ServerImpl serverImpl = (parentForm != null) ? parentForm.getServer() : null;
    
    return serverImpl;
  }

	public void setMessagesName(String messagesName) {
     // A blank name such as "  " is stored as null, so getDsMessages will not try to look it up.
     if (messagesName != null) {
       if (messagesName.trim().length() == 0) {
         messagesName = null;
       }
     }

     String oldValue = this.messagesName;
     this.messagesName = messagesName;
     
     // When the new name is null, equals(null) is false, so the cached set is dropped as well.
     if ((dsMessages != null) && (!dsMessages.getName().equals(messagesName))) {
       dsMessages = null;
     }
     
     if (owner != null) {
       owner.firePropertyChange("messagesHolder", oldValue, this.messagesName);
     }
     
     for (int i = 0; i < messageIds.size(); i++) {
       MessageIdHolder tmpMessageIdHolder = (MessageIdHolder) messageIds.get(i);
       
       tmpMessageIdHolder.setMessagesName(messagesName);
     }
	}
	
  public boolean equals(Object obj) {
    boolean result = false;

    if (obj instanceof MessagesHolder) {
      MessagesHolder mh = (MessagesHolder) obj;

      result = (getMessagesName().equals(mh.getMessagesName()));
    }

    return result;
  }
  
	public DsMessages getDsMessages() {
		if ((dsMessages == null) && (this.messagesName != null)) {
 	  	try {
 	  		  dsMessages = (DsMessages) getServer().getMessagesManager().getObject(messagesName);
        } catch (Exception e) {
 	   			dsMessages = null;
        }
    	}

    	return dsMessages;
	}
  
  public String toString() {
  	return getMessagesName();
  }
  
}
