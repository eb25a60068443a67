package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DMessageID</code> declares one message id of a message pack; the texts for it are held
 * per locale in the pack's <code>DLocalePack</code>s.
 */
@XmlRootElement
@XmlType(name = "DMessageID", namespace = "dataobjects.common.plantops.allevia.com")
public class DMessageID extends DDataObject {

    private String messageId;

    /**
     * No-arg constructor that JAXB needs for unmarshalling.
     */
    public DMessageID() {
    }

    /**
     * Gets the message id.
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * Stored as given. Nothing here checks that the id is unique within the pack.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
