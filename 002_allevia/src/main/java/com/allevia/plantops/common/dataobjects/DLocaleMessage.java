package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DLocaleMessage</code> is the text of one message id in the language of its locale pack.
 */
@XmlRootElement
@XmlType(name = "DLocaleMessage", namespace = "dataobjects.common.plantops.allevia.com")
public class DLocaleMessage extends DDataObject {

    /**
     * The localized text; may be null.
     */
    private String message;
    /**
     * The id of the message this text belongs to, as listed in the message pack's ids.
     */
    private String messageId;

    /**
     * No-arg constructor that JAXB needs for unmarshalling. Both fields start as null.
     */
    public DLocaleMessage() {
    }

    /**
     * Gets the localized message text.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets the id of the message.
     */
    public String getMessageId() {
        return messageId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Any string, including null, is stored. Nothing here checks it against the ids the pack
     * declares.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
